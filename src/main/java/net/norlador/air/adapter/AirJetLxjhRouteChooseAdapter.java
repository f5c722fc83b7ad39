/*
 * Shows one item_route_choose row per string in the supplied list; the raw List parameter goes
 * straight to the base adapter, so its element type is not checked at compile time.
 */
package net.norlador.air.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;

/**
 * Description:包机旅行航线选择
 */
public class AirJetLxjhRouteChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AirJetLxjhRouteChooseAdapter(@Nullable List data) {
        super(R.layout.item_route_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String routeBean) {

    }
}
