/*
 * Lists route kinds as image cards with a name and description. Tapping a card opens
 * AirBaiDuMapActivity for that route kind's id and name, with false as the last argument.
 */
package net.norlador.air.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.AirTransRouteKindBean;
import net.norlador.air.ui.activity.AirBaiDuMapActivity;

public class AirTransRouteKindAdapter extends BaseQuickAdapter<AirTransRouteKindBean, BaseViewHolder> {
    public AirTransRouteKindAdapter(@Nullable List<AirTransRouteKindBean> data) {
        super(R.layout.item_air_trans, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AirTransRouteKindBean contentBean) {
        baseViewHolder.
                setText(R.id.tv_itemAirTrans_name, contentBean.getName()).
                setText(R.id.tv_itemAirTrans_info, contentBean.getDescription());
        // item_ly must be an ImageView, since it is cast for Glide here and also receives the
        // click listener.
        Glide.with(mContext).load(contentBean.getImage()).into((ImageView) baseViewHolder.getView(R.id.item_ly));
        baseViewHolder.getView(R.id.img_icon).setVisibility(View.GONE);
        // The listener is replaced on every bind, so a recycled card opens the route it now shows
        // rather than an earlier one.
        baseViewHolder.getView(R.id.item_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AirBaiDuMapActivity.jumpTo(mContext, contentBean.getId(), contentBean.getName(), false);
            }
        });
    }
}
