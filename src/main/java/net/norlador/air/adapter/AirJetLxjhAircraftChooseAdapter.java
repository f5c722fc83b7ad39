/*
 * Lists candidate aircraft with price, name and a checkbox whose selected state is kept in a
 * parallel Boolean list indexed by adapter position. The caller sizes that list with
 * setBListValueData, flips entries with setBListValue and then rebinds. convert reads the flag on
 * each bind, so a recycled row shows the state of its own position.
 */
package net.norlador.air.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.AirJetFleets;

/**
 * Description:包机旅行机型选择
 */
public class AirJetLxjhAircraftChooseAdapter extends BaseQuickAdapter<AirJetFleets.ContentBean, BaseViewHolder> {
    /**
     * Starts empty and holds one entry per row once setBListValueData has run.
     */
    private ArrayList<Boolean> bList = new ArrayList<>();             //记录点击情况

    public AirJetLxjhAircraftChooseAdapter(@Nullable List<AirJetFleets.ContentBean> data) {
        super(R.layout.item_aircraft_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AirJetFleets.ContentBean aircraftsBean) {
        baseViewHolder.setText(R.id.tv_pice, "RMB " + aircraftsBean.getPrice() + "起").
                setText(R.id.tv_name, aircraftsBean.getVendor().getName()
                        + aircraftsBean.getFlightNo() + "   "
                        + aircraftsBean.getName()).
                addOnClickListener(R.id.checkbox).
                addOnClickListener(R.id.cardview).
                addOnClickListener(R.id.tv_details);

        ImageView box = baseViewHolder.getView(R.id.checkbox);
        if (getBListValue(baseViewHolder.getPosition())) {
            box.setSelected(true);
        } else {
            box.setSelected(false);
        }

    }

    /**
     * 为选中状态集合设置初始数据
     */
    public void setBListValueData(int list_size) {
        // Appends rather than resets, so a second call grows the list past the row count.
        if (list_size > 0) {
            for (int i = 0; i < list_size; i++) {
                bList.add(false);
            }
        }
    }

    /**
     * 设置checkbox的选中状态
     */
    public void setBListValue(int posotion, boolean isShow) {
        // The position must be below the list size, or set throws.
        bList.set(posotion, isShow);
    }

    /**
     * 获取checkbox的选中状态
     */
    public boolean getBListValue(int posotion) {
        // Positions past the end read as unselected, and so does every position before any sizing.
        if (bList.size() > 0 && bList.size() > posotion) {
            return bList.get(posotion);
        } else {
            return false;
        }
    }
}
