/*
 * Shows each leg of the charter request with FlightLegsAdapter.LegHolder, so this list and the
 * placed-order leg list share one row layout and one binding.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.norlador.air.bean.AirJetOrderBean;

/**
 * The legs of a charter request being filled in, one row each: departure, arrival, date and
 * passenger count.
 */
public class AirJetFlightLegsAdapter extends BaseAdapter {

    private Context context;
    private List<AirJetOrderBean.FlightLegsBean> list;

    public AirJetFlightLegsAdapter(Context context, List<AirJetOrderBean.FlightLegsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AirJetOrderBean.FlightLegsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // LegHolder.of inflates a new row when convertView is null and otherwise reuses the holder
        // stored in its tag.
        FlightLegsAdapter.LegHolder holder = FlightLegsAdapter.LegHolder.of(context, convertView);
        AirJetOrderBean.FlightLegsBean bean = list.get(position);
        // Passengers is already a String here and is passed straight through; bind appends 人 to
        // it.
        holder.bind(bean.getDeparture(), bean.getArrival(), bean.getDate(), bean.getPassengers());
        return holder.root;
    }
}
