package net.norlador.air.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import java.util.List;

import net.norlador.air.bean.FerryFlightsBean;

/**
 * The current (non-expired) ferry-flight list. Rows bind exactly like the history list, with the
 * seat price and whole-aircraft price as click targets; only the row layout differs.
 */
public class AirJetFerryFlightsAdapter extends AirJetHisFerryFlightsAdapter {
    public AirJetFerryFlightsAdapter(@LayoutRes int layoutResId, @Nullable List<FerryFlightsBean.ContentBean> data) {
        super(layoutResId, data);
    }
}
