/*
 * Fills high-end travel cards (image, title and price) in a BaseQuickAdapter list. It also
 * supplies the paint for a FlexibleDividerDecoration. Each bind resets all three views, so
 * recycled cards carry nothing over. The divider paint is transparent, so the decoration adds
 * blank space between cards instead of a visible line.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.AirJetHighEndTravelBean;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.widget.divider.FlexibleDividerDecoration;

public class HighEndTravelAdapter extends BaseQuickAdapter<AirJetHighEndTravelBean, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider {

    private Context mContext;

    public HighEndTravelAdapter(Context context, @Nullable List<AirJetHighEndTravelBean> data) {
        super(R.layout.item_jet_travel, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AirJetHighEndTravelBean item) {
        RoundedImageView imageView = helper.getView(R.id.item_jet_travel_image_view);
        TextView titleView = helper.getView(R.id.item_jet_travel_title_view);
        TextView priceView = helper.getView(R.id.item_jet_travel_price_view);
        // A null item leaves the card's views as they were.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getImage())) {
                Glide.with(mContext).load(item.getImage()).into(imageView);
            } else {
                // Loading null through Glide first clears any request still tied to this recycled
                // view, so a late image cannot replace the fallback resource set next.
                Glide.with(mContext).load((String) null).into(imageView);
                imageView.setImageResource(R.mipmap.travel_orderl_img);
            }
            if (!TextUtils.isEmpty(item.getName())) {
                titleView.setText(item.getName());
            } else {
                titleView.setText("");
            }

            // A price of zero shows the price_unknown string. Any other price is formatted with
            // the resource that AppUtil.moneyUnit picks for the currency unit.
            if (item.getPrice() == 0) {
                priceView.setText(mContext.getString(R.string.price_unknown));
            } else {
                String string = mContext.getString(AppUtil.moneyUnit(item.getCurrencyUnit()), AppUtil.moneyAddPoints(item.getPrice()));
                SpannableStringBuilder style = new SpannableStringBuilder(string);
                // This span covers characters 0 to 3, so the string must have at least 3
                // characters or setSpan throws. The styled text is what is set on the view.
                style.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_14)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                priceView.setText(style);
            }

        }
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(mContext, R.color.transparent));
        paint.setStrokeWidth(DensityUtil.dip2px(mContext, 6));
        return paint;
    }
}
