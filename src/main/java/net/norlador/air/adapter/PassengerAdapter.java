/*
 * Shows one ListView row per order passenger with the name, the ID number passed through
 * AppUtil.encryptNum, and the mobile number. getView reuses inflated rows through a view holder
 * kept in each row's tag. The adapter keeps the list reference it was given, so later changes to
 * that list show after notifyDataSetChanged.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.norlador.air.R;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.utils.AppUtil;

public class PassengerAdapter extends BaseAdapter {

    private Context context;
    private SuggestViewHolder holder;
    private String TAG = "PassengerAdapter";
    private ArrayList<OrderBean.ContentBean.PassengersBean> list;

    /**
     * The list must not be null, since its size is read here. Both branches store the same
     * reference.
     */
    public PassengerAdapter(Context context, ArrayList<OrderBean.ContentBean.PassengersBean> list) {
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
    public OrderBean.ContentBean.PassengersBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its three TextViews in the tag, while a
        // recycled row takes them back from the tag.
        if (convertView == null) {
            holder = new SuggestViewHolder();
            convertView = View.inflate(context, R.layout.item_passenger_layout, null);

            holder.tvName = convertView.findViewById(R.id.tv_item_air_trans_passenger_name);
            holder.tvIDNum = convertView.findViewById(R.id.tv_item_air_trans_passenger_id_num);
            holder.tvPhoneNum = convertView.findViewById(R.id.tv_item_air_trans_passenger_phone_num);
            convertView.setTag(holder);
        } else {
            holder = (SuggestViewHolder) convertView.getTag();
        }
        // Each entry must have a non-null passenger. Name and mobile are set on every call, so a
        // recycled row is always overwritten.
        holder.tvName.setText(list.get(position).getPassenger().getName());
        // When the identity is empty, the ID text is cleared, so a recycled view does not
        // show the previous passenger's masked number.
        if (!TextUtils.isEmpty(list.get(position).getPassenger().getIdentity())) {
            holder.tvIDNum.setText(AppUtil.encryptNum(list.get(position).getPassenger().getIdentity()));
        } else {
            holder.tvIDNum.setText("");
        }
        holder.tvPhoneNum.setText(list.get(position).getPassenger().getMobile());
        return convertView;
    }

    /**
     * Holds a row's TextViews, so findViewById runs only when the row is first inflated.
     */
    private class SuggestViewHolder {
        TextView tvName;
        TextView tvIDNum;
        TextView tvPhoneNum;
    }

}
