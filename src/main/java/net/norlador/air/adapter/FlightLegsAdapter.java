/*
 * Shows each leg of a placed order through the shared LegHolder: getView gets a holder from
 * LegHolder.of, which either inflates item_flight_legs_layout and stores the holder in the root's
 * tag or reads that tag from a recycled row, and bind then writes the four texts.
 * AirJetFlightLegsAdapter uses the same holder, so changing the row layout or bind affects both
 * lists.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.norlador.air.R;
import net.norlador.air.bean.OrderBean;

/**
 * The legs of a placed charter order, one row each: departure, arrival, date and passenger
 * count.
 */
public class FlightLegsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<OrderBean.ContentBean.FlightLegsBean> list;

    public FlightLegsAdapter(Context context, ArrayList<OrderBean.ContentBean.FlightLegsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OrderBean.ContentBean.FlightLegsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LegHolder holder = LegHolder.of(context, convertView);
        OrderBean.ContentBean.FlightLegsBean bean = list.get(position);
        // The numeric count is turned into text first, e.g. 3 becomes "3", which bind shows as
        // "3人".
        holder.bind(bean.getDeparture(), bean.getArrival(), bean.getDate(), String.valueOf(bean.getPassengers()));
        return holder.root;
    }

    /**
     * Views of one leg row (item_flight_legs_layout), shared with AirJetFlightLegsAdapter; kept in
     * the row's tag so a recycled row is looked up once.
     */
    static class LegHolder {
        /**
         * The inflated row that getView returns; its tag is this holder.
         */
        View root;
        TextView tvDeparture;
        TextView tvArrival;
        TextView tvDate;
        TextView tvPassengers;

        /**
         * A non-null convertView must have been created here, by either leg adapter, since its tag
         * is cast to LegHolder.
         */
        static LegHolder of(Context context, View convertView) {
            if (convertView != null) {
                return (LegHolder) convertView.getTag();
            }
            LegHolder holder = new LegHolder();
            // With a null parent the layout's root layout params are dropped and the ListView
            // applies its defaults.
            holder.root = View.inflate(context, R.layout.item_flight_legs_layout, null);
            holder.tvDeparture = holder.root.findViewById(R.id.tv_item_flight_legs_departure);
            holder.tvArrival = holder.root.findViewById(R.id.tv_item_flight_legs_arrival);
            holder.tvDate = holder.root.findViewById(R.id.tv_item_flight_legs_date);
            holder.tvPassengers = holder.root.findViewById(R.id.tv_item_flight_legs_passengers);
            // Keeping the holder in the tag is what lets the next call for a recycled row skip
            // inflating and the lookups.
            holder.root.setTag(holder);
            return holder;
        }

        void bind(String departure, String arrival, String date, String passengers) {
            tvDeparture.setText(departure);
            tvArrival.setText(arrival);
            tvDate.setText(date);
            // Appends 人, e.g. "4" becomes "4人".
            tvPassengers.setText(passengers + "人");
        }
    }
}
