package net.norlador.air.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.TransPortsBean;
import net.norlador.air.ui.activity.AirCompanySelectActivity;

/**
 * One row per airline (aircraft item); tapping a row hands the item back to the hosting
 * AirCompanySelectActivity, which posts it and closes.
 */
public class AirCompanySelectAdapter extends BaseQuickAdapter<TransPortsBean.AircraftItem, BaseViewHolder> {

    private AirCompanySelectActivity mActivity;

    public AirCompanySelectAdapter(AirCompanySelectActivity activity, @Nullable List<TransPortsBean.AircraftItem> data) {
        super(R.layout.item_air_company_select, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransPortsBean.AircraftItem item) {
        helper.setText(R.id.tv_air_company_name, item.getName());
        helper.itemView.setOnClickListener(v -> mActivity.sendClickBean(item));
    }
}
