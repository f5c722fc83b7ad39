/*
 * Lists selectable passengers followed by one extra add row. bList keeps each passenger's
 * selection as a flag at the same index. The constructor fills bList with one false per passenger.
 * selectPositionItem flips a flag and redraws, getSelectedCount counts the true flags, and
 * getIsSelected answers false for the add row. getView builds a new row view on every call:
 * positions below the passenger count show the name with its selected state, and the last position
 * shows only the add label. bList and the passenger list must grow together, and addItemIntoBList
 * appends one flag for that.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.OrderBean.ContentBean.PassengersBean.PassengerBean;

/**
 * The type Passenger list adapter.
 */
public class PassengerListAdapter extends BaseAdapter {
    private List<PassengerBean> passengerBeanList;
    private Context context;
    /**
     * Selection flags indexed like passengerBeanList; package-private.
     */
    ArrayList<Boolean> bList = new ArrayList<>();
    /**
     * Scratch references that each getView call overwrites; they hold no per-row state.
     */
    private TextView tvPassengerName, tvAdd;
    LayoutInflater layoutInflater;

    public PassengerListAdapter(Context context, List<PassengerBean> passengerBeanList) {
        this.context = context;
        this.passengerBeanList = passengerBeanList;
        layoutInflater = LayoutInflater.from(context);
        setBList(passengerBeanList);
    }

    /**
     * 增加条目
     *
     * @param beanList the bean list
     */
    public void setBList(List<PassengerBean> beanList) {
        // Inserts a false flag at index i for each entry of the stored passengerBeanList. Starting
        // empty, 3 passengers give bList [false, false, false].
        for (int i = 0; i < passengerBeanList.size(); i++) {
            bList.add(i, false);
        }
    }

    /**
     * 获取数据数量
     */
    @Override
    public int getCount() {
        // The extra slot is the add row. With 3 passengers the count is 4, and position 3 is the
        // add row.
        return passengerBeanList.size() + 1;
    }

    /**
     * 获取条目
     */
    @Override
    public PassengerBean getItem(int position) {
        // Valid only below the passenger count, because the add row has no bean.
        return passengerBeanList.get(position);
    }

    /**
     * get item id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * set data
     *
     * @param passengerBeanList the passenger bean list
     */
    public void setData(List<PassengerBean> passengerBeanList) {
        // Swaps the list only; bList is left unchanged and no redraw is requested.
        this.passengerBeanList = passengerBeanList;
    }

    /**
     * get view item
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not used, so the two TextView
        // fields always point into this new view.
        View view = layoutInflater.inflate(R.layout.item_passenger_select, null);
        tvPassengerName = (TextView) view.findViewById(R.id.tv_item_passenger_name);
        tvAdd = (TextView) view.findViewById(R.id.tv_item_passenger_add);
        if (position < passengerBeanList.size()) {
            tvPassengerName.setText(passengerBeanList.get(position).getName());
            tvAdd.setVisibility(View.GONE);
        } else {
            tvPassengerName.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
        }

        // Applies the stored flag as the name's selected state, which the layout can style.
        if (position < passengerBeanList.size()) {
            if (bList.get(position)) {
                tvPassengerName.setSelected(true);
                tvAdd.setVisibility(View.GONE);
            } else {
                tvPassengerName.setSelected(false);
                tvAdd.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * 选择集合
     *
     * @param position
     */
    public void selectPositionItem(int position) {
        // The position must index bList, so it must not be the add row. notifyDataSetChanged makes
        // getView repaint the flipped state.
        bList.set(position, !bList.get(position));
        notifyDataSetChanged();
    }

    /**
     * get selected count
     */
    public int getSelectedCount() {
        // Counts flags rather than passengers, so the result depends only on bList's contents.
        int trueCount = 0;
        for (int i = 0; i < bList.size(); i++) {
            if (bList.get(i)) {
                trueCount++;
            }
        }
        return trueCount;
    }

    /**
     * get is selected
     *
     * @param position the position
     */
    public boolean getIsSelected(int position) {
        //加上判断是否为加号时的判定
        //当position 大于bList.size()时，越界
        if (position == passengerBeanList.size()) {
            // The add row sits exactly at passengerBeanList.size() and is never selected.
            return false;
        } else {
            return bList.get(position);
        }
    }

    /**
     * add item to b list
     *
     * @param bValue boolean
     */
    public void addItemIntoBList(boolean bValue) {
        // Appends at the end, matching a passenger appended to the end of the list.
        bList.add(bValue);
    }
}
