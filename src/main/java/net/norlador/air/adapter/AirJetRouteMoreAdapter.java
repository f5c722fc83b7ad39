/*
 * Renders each flight leg of a multi-leg order as an editable row with a numbered label,
 * departure, arrival, date and passenger count. Taps on those fields, the swap icon and the delete
 * button are all routed to the adapter's child-click listener.
 */
package net.norlador.air.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.AirJetOrderBean;

public class AirJetRouteMoreAdapter extends BaseQuickAdapter<AirJetOrderBean.FlightLegsBean, BaseViewHolder> {
    public AirJetRouteMoreAdapter(@Nullable List<AirJetOrderBean.FlightLegsBean> data) {
        super(R.layout.item_air_jet_route_more, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AirJetOrderBean.FlightLegsBean contentBean) {
        // The label counts from one: the row at adapter position 0 shows "航段1", and position 2
        // shows "航段3".
        baseViewHolder
                .setText(R.id.tv_hangduan, "航段" + (baseViewHolder.getAdapterPosition() + 1))
                .setText(R.id.tv_fly_on, contentBean.getDeparture())
                .setText(R.id.tv_fly_off, contentBean.getArrival())
                .setText(R.id.tv_travel_date, contentBean.getDate())
                .setText(R.id.tv_passengers_num, contentBean.getPassengers())
                .addOnClickListener(R.id.tv_delect)
                .addOnClickListener(R.id.tv_fly_on)
                .addOnClickListener(R.id.tv_fly_off)
                .addOnClickListener(R.id.tv_travel_date)
                .addOnClickListener(R.id.iv_change)
                .addOnClickListener(R.id.tv_passengers_num)
        ;

        TextView tv_delete = baseViewHolder.getView(R.id.tv_delect);
        // Delete is offered only while the data holds more than one leg, so the rows cannot be
        // emptied through this button.
        if (getData().size() > 1) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }
    }
}
