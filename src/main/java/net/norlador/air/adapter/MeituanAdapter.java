package net.norlador.air.adapter;

import android.content.Context;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.MeiTuanBean;
import net.norlador.air.utils.ViewHolder;

/**
 * The indexed city list of the city picker: one city name per row.
 */
public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {

    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MeiTuanBean cityBean) {
        holder.setText(R.id.tvCity, cityBean.getCity());
    }
}
