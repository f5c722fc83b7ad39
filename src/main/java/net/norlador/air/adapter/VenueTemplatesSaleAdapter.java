/*
 * Binds each product of a venue category into a sale row. A row holds the name, an optional
 * struck-through original price, a special price or a pending-price text, and an image resized to
 * a fixed aspect ratio. Once setShowBaoPin has been called, the first two rows also show a badge.
 * A tap on a row opens a detail screen chosen by the product's type string.
 */
package net.norlador.air.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.VenueTemplatesBean;
import net.norlador.air.ui.activity.AirTaxiDetailActivity;
import net.norlador.air.ui.activity.AirTransOrderDetailActivity;
import net.norlador.air.ui.activity.CourseDetailActivity;
import net.norlador.air.ui.activity.TravelDetailActivity;
import net.norlador.air.utils.AppUtil;

public class VenueTemplatesSaleAdapter extends BaseQuickAdapter<VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean.VenueCategoryProductsBean, BaseViewHolder> {

    /**
     * Off until setShowBaoPin is called, and nothing in this adapter turns it back off.
     */
    private boolean isShowBaoPin = false;

    public VenueTemplatesSaleAdapter(@Nullable List<VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean.VenueCategoryProductsBean> data) {
        // Every row inflates the same item_venue_templates_sale layout.
        super(R.layout.item_venue_templates_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean.VenueCategoryProductsBean venueCategoryProductsBean) {
        baseViewHolder.setText(R.id.tv_name, venueCategoryProductsBean.getProductInfo().getName());

        String originalPrice;
        // A price of zero or below counts as absent, so the label is hidden instead of showing a
        // zero amount. setFlags replaces all paint flags with strike-through plus anti-alias.
        if (venueCategoryProductsBean.getProductInfo().getOriginalPrice() > 0) {
            originalPrice = "原价" + AppUtil.moneyAddPoints(venueCategoryProductsBean.getProductInfo().getOriginalPrice());
            // The label is shown again here, so a recycled row that was hidden becomes visible.
            baseViewHolder.setText(R.id.tv_original_price, originalPrice);
            ((TextView) baseViewHolder.getView(R.id.tv_original_price)).setVisibility(View.VISIBLE);
            ((TextView) baseViewHolder.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            ((TextView) baseViewHolder.getView(R.id.tv_original_price)).setVisibility(View.GONE);
        }
        String specialPrice;
        // Only a positive special price is formatted; otherwise the row shows a fixed text saying
        // the price is still to be confirmed.
        if (venueCategoryProductsBean.getProductInfo().getSpecialPrice() > 0) {
            // The resource id from AppUtil.moneyUnit is used as a format string with the formatted
            // amount as its argument, and the suffix added next marks the amount as a starting
            // price.
            specialPrice = mContext.getString(AppUtil.moneyUnit("rmb"), AppUtil.moneyAddPoints(venueCategoryProductsBean.getProductInfo().getSpecialPrice()));
            baseViewHolder.setText(R.id.tv_special_price, specialPrice + "起");
        } else {
            baseViewHolder.setText(R.id.tv_special_price, "价格待确认");
        }

        // The placeholder fills the view while the image loads, and centerCrop crops the image to
        // the bounds that the pre-draw listener below sets.
        Glide.with(mContext).load(venueCategoryProductsBean.getProductInfo().getImage())
                .placeholder(R.mipmap.travel_orderl_img)
                .centerCrop().into((ImageView) baseViewHolder.getView(R.id.img_icon));

        ImageView mImgIcon = (ImageView) baseViewHolder.getView(R.id.img_icon);
        ViewTreeObserver vto = mImgIcon.getViewTreeObserver();
        // A new listener is added on every bind and removes itself after its first run.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first matters because setLayoutParams below asks for a new
                // layout, which would otherwise run this listener again on the next frame.
                mImgIcon.getViewTreeObserver().removeOnPreDrawListener(this);
                int width = mImgIcon.getMeasuredWidth();
                ViewGroup.LayoutParams para = mImgIcon.getLayoutParams();
                // Height follows the measured width at a 100:175 ratio with integer division. A
                // width of 350 gives 35000 / 175 = 200, and 351 also gives 200 because 35100 / 175
                // truncates.
                para.height = width * 100 / 175;
                para.width = width;
                mImgIcon.setLayoutParams(para);
                // Returning true lets the current frame draw; the new size takes effect on the
                // layout pass that setLayoutParams requests.
                return true;
            }
        });

        ImageView mImgBaopin = (ImageView) baseViewHolder.getView(R.id.img_baopin);
        // Adapter positions 0 and 1 are the first two rows, so only those get the badge when it is
        // enabled. The else branch is needed because a recycled view would otherwise keep a
        // visible badge.
        if (isShowBaoPin && baseViewHolder.getAdapterPosition() <= 1) {
            mImgBaopin.setVisibility(View.VISIBLE);
        } else {
            mImgBaopin.setVisibility(View.GONE);
        }

        // The click listener is replaced on each bind, so a recycled view opens the product it now
        // shows, not the one it showed before.
        baseViewHolder.itemView.setOnClickListener(v -> {
            // Type strings are matched exactly, and a type outside these four leaves the tap with
            // no effect.
            if (venueCategoryProductsBean.getProductInfo().getType().equals("airtransport")) {
                AirTransOrderDetailActivity.jumpTo(mContext, venueCategoryProductsBean.getProductInfo().getId(), true);

            } else if (venueCategoryProductsBean.getProductInfo().getType().equals("airtour")) {
                AirTaxiDetailActivity.jumpTo(mContext, venueCategoryProductsBean.getProductInfo().getId());

            } else if (venueCategoryProductsBean.getProductInfo().getType().equals("course")) {
                // Course and travel screens receive the product id as an Intent extra under their
                // own keys, while the first two types go through their activities' jumpTo helpers.
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("course_id", venueCategoryProductsBean.getProductInfo().getId());
                mContext.startActivity(intent);

            } else if (venueCategoryProductsBean.getProductInfo().getType().equals("jettravel")) {
                Intent intent = new Intent(mContext, TravelDetailActivity.class);
                intent.putExtra("travel_id", venueCategoryProductsBean.getProductInfo().getId());
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * Affects only later binds; since it calls no notify method, rows already on screen change
     * only when they are bound again.
     */
    public void setShowBaoPin() {
        isShowBaoPin = true;
    }
}
