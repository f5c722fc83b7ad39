/*
 * Lists apron cities with their distance in kilometres and highlights one row. The selection lives
 * in bList, which starts empty. setBListValue must add one false flag per item before
 * setItemSelected has any effect, and convert shows every row unselected while bList is empty.
 */
package net.norlador.air.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.ApronCityBean;

public class MapPositionAdapter extends BaseQuickAdapter<ApronCityBean, BaseViewHolder> {

    private ArrayList<Boolean> bList = new ArrayList<>();

    public MapPositionAdapter(@Nullable List<ApronCityBean> data) {
        super(R.layout.item_pos_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApronCityBean contentBean) {
        // Distance is metres divided by 1000, formatted to two decimals. "#.00" prints no leading
        // zero below 1, so the code adds one: 500 gives ".50", shown as "0.50KM", while 2500 gives
        // "2.50KM".
        DecimalFormat df = new DecimalFormat("#.00");
        double mDistance = (double) contentBean.getDistance() / 1000;
        String dis = df.format(mDistance);
        if (mDistance < 1) {
            baseViewHolder.setText(R.id.tv_item_map_pos_list_distance, "0" + dis + "KM")
                    .setText(R.id.tv_item_map_pos_list_name, contentBean.getName());
        } else {
            baseViewHolder.setText(R.id.tv_item_map_pos_list_distance, dis + "KM")
                    .setText(R.id.tv_item_map_pos_list_name, contentBean.getName());
        }
        // Once filled, bList needs an entry for every layout position, or get throws.
        if (!bList.isEmpty()) {
            if (bList.get(baseViewHolder.getLayoutPosition())) {
                baseViewHolder.getView(R.id.ll_item_map_pos_list_root).setSelected(true);
            } else {
                baseViewHolder.getView(R.id.ll_item_map_pos_list_root).setSelected(false);
            }
        } else {
            baseViewHolder.getView(R.id.ll_item_map_pos_list_root).setSelected(false);
        }

    }

    /**
     * Only changes flags that already exist: true at position and false everywhere else. A
     * position outside bList leaves every flag false.
     */
    public void setItemSelected(int position) {
        for (int i = 0; i < bList.size(); i++) {
            if (i == position) {
                bList.set(i, true);
            } else {
                bList.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts sizeNum false flags at indexes 0..sizeNum-1. Calling it again adds to the flags
     * already there instead of replacing them.
     */
    public void setBListValue(int sizeNum) {
        for (int i = 0; i < sizeNum; i++) {
            bList.add(i, false);
        }
    }
}
