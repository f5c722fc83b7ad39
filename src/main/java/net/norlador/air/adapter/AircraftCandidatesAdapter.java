/*
 * A ListView adapter for an order's aircraft candidates, showing each one's name, price and
 * selection marker. Single selection lives in bList, one flag per row filled at construction;
 * setPosSelected moves the flag and refreshes the list. A candidate whose server status is
 * "selected" is drawn selected with its marker hidden, whatever bList holds. Tapping the name
 * opens the aircraft detail screen.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.ui.activity.AircraftDetailActivity;
import net.norlador.air.utils.AppUtil;

public class AircraftCandidatesAdapter extends BaseAdapter {
    private Context context;
    private List<OrderBean.ContentBean.AircraftCandidatesBean> list;
    /**
     * Reassigned in each getView to the holder of the row being bound.
     */
    private FleetCandidates holder;
    /**
     * Sized once, in the constructor, to the list length at that time; getView and setPosSelected
     * need it to stay at least as long as the list.
     */
    private ArrayList<Boolean> bList = new ArrayList<>();
    /**
     * When true the name shows the aircraft name, otherwise the vendor name; both are followed by
     * the flight number.
     */
    private boolean isFlyTaxi = false;

    public AircraftCandidatesAdapter(Context context, List<OrderBean.ContentBean.AircraftCandidatesBean> list) {
        super();
        this.context = context;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            bList.add(i, false);
        }
    }

    public AircraftCandidatesAdapter(Context context, List<OrderBean.ContentBean.AircraftCandidatesBean> list, boolean isFlyTaxi) {
        super();
        this.context = context;
        this.list = list;
        this.isFlyTaxi = isFlyTaxi;
        for (int i = 0; i < list.size(); i++) {
            bList.add(i, false);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OrderBean.ContentBean.AircraftCandidatesBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new FleetCandidates();
            convertView = View.inflate(context, R.layout.item_flight_candidates_layout, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_flight_candidates_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_flight_candidates_price);
            holder.ivStatus = (ImageView) convertView.findViewById(R.id.iv_item_flight_candidates_status);
            convertView.setTag(holder);
        } else {
            holder = (FleetCandidates) convertView.getTag();
        }
        if (isFlyTaxi) {
            holder.tvName.setText(list.get(position).getAircraft().getName() + " " +
                    list.get(position).getAircraft().getFlightNo());
        } else {
            holder.tvName.setText(list.get(position).getVendor().getName() + " " +
                    list.get(position).getAircraft().getFlightNo());
        }

        // An offered price of 0 shows a fixed not-yet-priced text; any other price uses
        // AppUtil.unitSymbol("rmb") as the format string and moneyAddPoints as its argument.
        if (list.get(position).getOfferedPrice() == 0) {
            holder.tvPrice.setText("价格待测算");
        } else {
            holder.tvPrice.setText(context.getString(AppUtil.unitSymbol("rmb"),
                    AppUtil.moneyAddPoints(list.get(position).getOfferedPrice())));
        }
        // Set from bList first, so a recycled row drops the marker state left over from its
        // previous position.
        if (bList.get(position)) {
            holder.ivStatus.setSelected(true);
        } else holder.ivStatus.setSelected(false);
        // The visibility is set to GONE for a server-selected row and back to VISIBLE otherwise.
        // A null status throws here.
        if (list.get(position).getStatus().equals("selected")) {
            holder.ivStatus.setSelected(true);
            holder.ivStatus.setVisibility(View.GONE);
        } else {
            holder.ivStatus.setVisibility(View.VISIBLE);
        }
        //查看飞机详情
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AircraftDetailActivity.jumpTo(context, list.get(position).getAircraft(), NorlaDorConstant.FLY_AIRCRAFT);
            }
        });
        return convertView;
    }

    /**
     * 设置单选的选中位置
     */
    public void setPosSelected(int pos) {
        // Clears every flag before setting pos, so at most one row is marked; pos must be below
        // bList's size or set throws.
        for (int i = 0; i < bList.size(); i++) {
            bList.set(i, false);
        }
        bList.set(pos, true);
        notifyDataSetChanged();
    }

    private class FleetCandidates {

        TextView tvName;
        TextView tvPrice;
        ImageView ivStatus;
    }
}
