/*
 * Shows one ListView row per fleet candidate of an order, with the vendor name and flight number,
 * the offered price and a status marker. A Boolean list holds one flag per candidate by index.
 * setPosSelected rewrites the flags so that at most one is true, then asks for a redraw. getView
 * copies that flag into the marker's selected state, unless the candidate's own status is
 * "selected", which hides the marker. Tapping the name opens the aircraft detail screen for that
 * candidate's fleet.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.norlador.air.R;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.ui.activity.AircraftDetailActivity;
import net.norlador.air.utils.AppUtil;

public class FleetCandidatesAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<OrderBean.ContentBean.FleetCandidatesBean> list;
    private FleetCandidates holder;
    /**
     * Flags that match list by index. They are filled once in the constructor, so the candidate
     * list must not grow later, or bList.get(position) in getView goes out of range.
     */
    private ArrayList<Boolean> bList = new ArrayList<>();


    public FleetCandidatesAdapter(Context context, ArrayList<OrderBean.ContentBean.FleetCandidatesBean> list) {
        this.context = context;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            bList.add(i, false);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OrderBean.ContentBean.FleetCandidatesBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its views in the tag, while a recycled row
        // takes them back from the tag. Every field below is set on each call.
        if (convertView == null) {
            holder = new FleetCandidates();
            convertView = View.inflate(context, R.layout.item_flight_candidates_layout, null);

            holder.tvName = convertView.findViewById(R.id.tv_item_flight_candidates_name);
            holder.tvPrice = convertView.findViewById(R.id.tv_item_flight_candidates_price);
            holder.ivStatus = convertView.findViewById(R.id.iv_item_flight_candidates_status);
            convertView.setTag(holder);
        } else {
            holder = (FleetCandidates) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getVendor().getName() + " " + list.get(position).getFleet().getFlightNo());
        // price
        if (list.get(position).getOfferedPrice() == 0) {
            holder.tvPrice.setText("价格待测算");
        } else {
            holder.tvPrice.setText(context.getString(AppUtil.unitSymbol(list.get(position).getFleet().getCurrencyUnit()), AppUtil.moneyAddPoints(list.get(position).getOfferedPrice())));
        }
        // The marker follows the flag set by setPosSelected. Both branches run, so a recycled row
        // never keeps another row's selected state.
        if (bList.get(position)) {
            holder.ivStatus.setSelected(true);
        } else {
            holder.ivStatus.setSelected(false);
        }
        // A candidate whose status is "selected" hides its marker. Other rows set it back to
        // visible, because a recycled view may still carry a hidden marker.
        if (list.get(position).getStatus().equals("selected")) {
            holder.ivStatus.setSelected(true);
            holder.ivStatus.setVisibility(View.GONE);
        } else {
            holder.ivStatus.setVisibility(View.VISIBLE);
        }
        // position is final, so the lambda opens the fleet of the row it was bound to.
        holder.tvName.setOnClickListener(v -> AircraftDetailActivity.jumpTo(context, list.get(position).getFleet(), NorlaDorConstant.FLEET_AIRCRAFT));

        return convertView;
    }

    /**
     * Clears every flag, then sets the flag at position. position must be within 0..size-1, or set
     * throws after the clearing has already run. Example: flags [true,false,false] followed by
     * setPosSelected(2) become [false,false,true].
     */
    public void setPosSelected(int position) {
        for (int i = 0; i < bList.size(); i++) {
            bList.set(i, false);
        }
        bList.set(position, true);
        notifyDataSetChanged();
    }


    /**
     * Holds a row's views, so findViewById runs only when the row is first inflated.
     */
    private class FleetCandidates {
        TextView tvName;
        TextView tvPrice;
        ImageView ivStatus;
    }

}
