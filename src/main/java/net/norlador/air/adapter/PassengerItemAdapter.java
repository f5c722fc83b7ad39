/*
 * Feeds the passengers of an order to a list widget through BaseAdapter, one row per list entry.
 * getView inflates item_passenger_layout only when no recycled view is given. It caches the three
 * TextViews in a SuggestViewHolder stored as the view's tag, and on reuse reads them back from
 * that tag. Each row shows the name, the identity after it passes through AppUtil.encryptNum, and
 * the mobile number.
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
import net.norlador.air.utils.AppUtil;

public class PassengerItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the holder of the row bound most recently, and is reassigned on every getView call.
     */
    private SuggestViewHolder holder;
    private ArrayList<OrderBean.ContentBean.PassengersBean.PassengerBean> list;
    private String TAG = "PassengerItemAdapter";

    /**
     * The list is kept by reference whether it is empty or not. size() is called on it here, so it
     * must not be null.
     */
    public PassengerItemAdapter(Context context, ArrayList<OrderBean.ContentBean.PassengersBean.PassengerBean> list) {
        this.context = context;
        if (list.size() == 0) {
            this.list = list;
        } else {
            this.list = list;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OrderBean.ContentBean.PassengersBean.PassengerBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id follows the slot and not the passenger.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new SuggestViewHolder();
            convertView = View.inflate(context, R.layout.item_passenger_layout, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_air_trans_passenger_name);//姓名
            holder.tvIDNum = (TextView) convertView.findViewById(R.id.tv_item_air_trans_passenger_id_num);//身份证
            holder.tvPhoneNum = (TextView) convertView.findViewById(R.id.tv_item_air_trans_passenger_phone_num);//手机号
            // Storing the holder as the tag lets the else branch skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (SuggestViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getName());
        holder.tvIDNum.setText(AppUtil.encryptNum(list.get(position).getIdentity()));
        holder.tvPhoneNum.setText(list.get(position).getMobile());
        return convertView;
    }

    private class SuggestViewHolder {
        TextView tvName, tvIDNum, tvPhoneNum;
    }
}
