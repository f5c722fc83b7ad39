/*
 * Binds venue sections into rows from item_venue_templates. Each row has an optional background
 * color, a banner image held to a fixed aspect ratio, an optional horizontal strip of category
 * tabs and a two-column product grid. convert creates the grid and tab adapters anew on every
 * bind. The grid starts with the first category's products, and a tab click swaps in that
 * category's products. The tab strip appears only when a venue has more than one category.
 */
package net.norlador.air.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.VenueTemplatesBean;

public class VenueTemplatesAdapter extends BaseQuickAdapter<VenueTemplatesBean.VenueInfosBean,BaseViewHolder>{
    public VenueTemplatesAdapter(@Nullable List<VenueTemplatesBean.VenueInfosBean> data) {
        super(R.layout.item_venue_templates, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final VenueTemplatesBean.VenueInfosBean  venueInfosBean) {

        // The color string must be in a form Color.parseColor accepts, such as "#RRGGBB", or
        // parseColor throws IllegalArgumentException. A null or empty value leaves the background
        // unchanged.
        if (venueInfosBean.getBackgroundColor() != null && !"".equals(venueInfosBean.getBackgroundColor())){
            baseViewHolder.itemView.setBackgroundColor(Color.parseColor(venueInfosBean.getBackgroundColor()));
        }

        final ImageView mImgIcon = baseViewHolder.getView(R.id.img_icon);
        // Until the picture arrives, the ad_item_top image is shown, scaled to fit inside the
        // view.
        Glide.with(mContext)
                .load(venueInfosBean.getPicture())
                .placeholder(R.mipmap.ad_item_top)
                .fitCenter()
                .into(mImgIcon);

        // Keep the banner image at a 375:150 aspect ratio of its measured width
        ViewTreeObserver vto = mImgIcon.getViewTreeObserver();
        // The listener returns true, so drawing goes ahead, and removes itself after its first
        // run. Example: a measured width of 750 gives a height of 300.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = mImgIcon.getMeasuredWidth();
                ViewGroup.LayoutParams para;
                para = mImgIcon.getLayoutParams();
                // Integer math multiplies before dividing, so a width of 1001 gives 150150 / 375 =
                // 400, with the fraction dropped.
                para.height = width * 150/ 375;
                para.width = width;
                mImgIcon.setLayoutParams(para);
                mImgIcon.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        final RecyclerView mRlvContent = baseViewHolder.getView(R.id.rlv_item_content);
        // A fresh layout manager and adapter on each bind keep a recycled row from showing the
        // previous venue's products.
        mRlvContent.setLayoutManager(new GridLayoutManager(mContext,2));
        mRlvContent.setHasFixedSize(true);
        // Always starts with the first category's products, or with none when the category list
        // is null or empty.
        final VenueTemplatesSaleAdapter mSaleAdapter = new VenueTemplatesSaleAdapter(venueInfosBean.getVenueCategories() != null && !venueInfosBean.getVenueCategories().isEmpty() ? ((VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean)(venueInfosBean.getVenueCategories()).get(0)).getVenueCategoryProducts() : null);
        mSaleAdapter.setShowBaoPin();
        mRlvContent.setAdapter(mSaleAdapter);
        // Nested scrolling is off, so the grid takes no part in nested scrolling with the outer
        // list.
        mRlvContent.setNestedScrollingEnabled(false);

        final RecyclerView mRlvTop = baseViewHolder.getView(R.id.rlv_item_top);

        // With exactly one category there is nothing to switch to, so the strip is hidden just as
        // it is for none.
        if (venueInfosBean.getVenueCategories() != null && venueInfosBean.getVenueCategories().size() > 1){
            mRlvTop.setVisibility(View.VISIBLE);
            LinearLayoutManager ms = new LinearLayoutManager(mContext);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRlvTop.setLayoutManager(ms);
            mRlvTop.setHasFixedSize(true);

            List<VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean> venueCategoriesBeanList = new ArrayList<>();
            // The tab adapter gets its own copy in the same order, so a tab position still indexes
            // the venue's original category list in the click handler.
            venueCategoriesBeanList.addAll(venueInfosBean.getVenueCategories());
            final VenueTemplatesTopAdapter mTopAdapter = new VenueTemplatesTopAdapter(venueCategoriesBeanList ,0);
            mRlvTop.setAdapter(mTopAdapter);
            mRlvTop.setNestedScrollingEnabled(false);

            mTopAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped position goes to the tab adapter first, then the grid's data is
                    // replaced with that category's products. The explicit notifyDataSetChanged
                    // then redraws the grid.
                    mTopAdapter.setOldPosition(position);
                    mSaleAdapter.setNewData(((VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean) venueInfosBean.getVenueCategories().get(position)).getVenueCategoryProducts());
                    mSaleAdapter.notifyDataSetChanged();
                }
            });

        }else{
            mRlvTop.setVisibility(View.GONE);
        }


    }




}
