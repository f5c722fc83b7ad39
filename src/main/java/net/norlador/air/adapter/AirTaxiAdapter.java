/*
 * Shows tour rows with name, description, score and image, plus a price picked from the first
 * sales package's comma-separated price list.
 */
package net.norlador.air.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.ToursBean;

public class AirTaxiAdapter extends BaseQuickAdapter<ToursBean.ContentBean, BaseViewHolder> {

    public AirTaxiAdapter(@LayoutRes int layoutResId, @Nullable List<ToursBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ToursBean.ContentBean contentBean) {
        // Requires at least one sales package, because get(0) throws on an empty list.
        String[] priceData = contentBean.getSalesPackages().get(0).getPrices().split(",");
        String priceStr = "";
        boolean isPric = false;
        for (String pric : priceData) {
            // Keeps the first value that is neither 0 nor -1, so "0,-1,1200,900" yields "1200";
            // each value must parse as a number or Double.valueOf throws.
            if (Double.valueOf(pric) != 0 && Double.valueOf(pric) != -1 && isPric == false) {
                priceStr = pric;
                isPric = true;
            }
        }
        // The price is blank when no usable value was found, since "".endsWith(x) is true only for
        // an empty x; the score is joined with "" so setText receives text.
        baseViewHolder.setText(R.id.tv_item_name, contentBean.getName()).
                setText(R.id.tv_item_description, contentBean.getDescription()).
                setText(R.id.tv_price, "".endsWith(priceStr) ? "" : "￥ " + priceStr).
                setText(R.id.tv_score, contentBean.getScore() + "");
        Glide.with(mContext).load(contentBean.getImage()).into((ImageView) baseViewHolder.getView(R.id.icon_img));
    }
}
