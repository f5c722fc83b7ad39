/*
 * Fills each ferry-flight row from a ContentBean: date, vendor and flight name, route, the two
 * times split out of the time slot, and the whole-aircraft and per-seat prices. Clicks on the two
 * price views go to the adapter's child-click listener, and the vendor avatar is loaded with
 * Glide.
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
import net.norlador.air.bean.FerryFlightsBean;
import net.norlador.air.utils.AppUtil;

public class AirJetHisFerryFlightsAdapter extends BaseQuickAdapter<FerryFlightsBean.ContentBean, BaseViewHolder> {
    public AirJetHisFerryFlightsAdapter(@LayoutRes int layoutResId, @Nullable List<FerryFlightsBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FerryFlightsBean.ContentBean contentBean) {
        // The slot must hold a dash: "09:00-11:30" gives time[0] "09:00" and time[1] "11:30",
        // while a slot with no dash leaves one element and reading time[1] throws.
        String[] time = contentBean.getTimeSlot().split("-");
        // Both prices uppercase the currency unit, so "rmb" shows as "RMB", and pass the amount
        // through AppUtil.moneyAddPoints before the fixed suffix.
        baseViewHolder.
                setText(R.id.tv_time, contentBean.getDepartureDate()).
                setText(R.id.tv_name, contentBean.getVendor().getName() + "  " + contentBean.getName()).
                setText(R.id.tv_departure, contentBean.getDeparture()).
                setText(R.id.tv_arrival, contentBean.getArrival()).
                setText(R.id.tv_price, contentBean.getCurrencyUnit().toUpperCase() + "  " + AppUtil.moneyAddPoints(contentBean.getPrice()) + "起/整机").
                setText(R.id.tv_seat_price, contentBean.getCurrencyUnit().toUpperCase() + "  " + AppUtil.moneyAddPoints(contentBean.getSeatPrice()) + "起/拼座").
                setText(R.id.tv_departure_time, time[0]).
                setText(R.id.tv_arrival_time, time[1]).
                addOnClickListener(R.id.tv_seat_price).
                addOnClickListener(R.id.tv_price);
        Glide.with(mContext).load(contentBean.getVendor().getAvatar()).into((ImageView) baseViewHolder.getView(R.id.icon_img));
    }
}
