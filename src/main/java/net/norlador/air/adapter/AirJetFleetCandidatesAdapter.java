/*
 * Inflates one item_flight_candidates_layout row per fleet entry, reusing recycled rows through a
 * CandidateHolder kept in the view's tag, and fills the name and price from the entry at that
 * position. The list reference is shared with the caller, so the caller's edits show after
 * notifyDataSetChanged.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.ui.activity.AircraftDetailActivity;

/**
 * Lists the aircraft chosen for a charter request on the order form: vendor, flight number and
 * model, with the starting price. Nothing is selectable here, so the selection marker is hidden;
 * tapping the name opens the aircraft detail (mode 2222).
 */
public class AirJetFleetCandidatesAdapter extends BaseAdapter {

    private Context context;
    private List<AirJetFleets.ContentBean> list;

    public AirJetFleetCandidatesAdapter(Context context, List<AirJetFleets.ContentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AirJetFleets.ContentBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CandidateHolder holder;
        // A recycled convertView already carries its holder in the tag, so findViewById runs only
        // once per inflated row.
        if (convertView == null) {
            holder = new CandidateHolder();
            convertView = View.inflate(context, R.layout.item_flight_candidates_layout, null);
            holder.tvName = convertView.findViewById(R.id.tv_item_flight_candidates_name);
            holder.tvPrice = convertView.findViewById(R.id.tv_item_flight_candidates_price);
            holder.ivStatus = convertView.findViewById(R.id.iv_item_flight_candidates_status);
            convertView.setTag(holder);
        } else {
            holder = (CandidateHolder) convertView.getTag();
        }
        AirJetFleets.ContentBean bean = list.get(position);
        // Vendor name, flight number and model are joined with one space and then three, e.g. "A",
        // "B-1" and "X" give "A B-1   X"; getVendor() must not be null, and a null flight number
        // or model prints as null.
        holder.tvName.setText(bean.getVendor().getName() + " " + bean.getFlightNo() + "   " + bean.getName());
        // Price gets the RMB prefix and the 起 suffix, e.g. 5000 becomes "RMB 5000起".
        holder.tvPrice.setText("RMB " + bean.getPrice() + "起");
        holder.ivStatus.setVisibility(View.GONE);
        // The listener is set again on every bind so a recycled row opens the entry now at its
        // position; only the name text responds to taps.
        holder.tvName.setOnClickListener(v -> AircraftDetailActivity.jumpTo(context, bean, NorlaDorConstant.JET_AIRCRAFT));
        return convertView;
    }

    private static class CandidateHolder {
        TextView tvName;
        TextView tvPrice;
        ImageView ivStatus;
    }
}
