/*
 * Fills each article row with its title through BaseQuickAdapter and, as the PaintProvider of a
 * FlexibleDividerDecoration, supplies the paint for the line between rows.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.AirClassBean;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.widget.divider.FlexibleDividerDecoration;

/**
 * One row per air class (article): its title. Supplies the thin divider drawn between rows.
 */
public class AirClassesItemAdapter extends BaseQuickAdapter<AirClassBean, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider {

    private Context mContext;

    public AirClassesItemAdapter(Context context, @Nullable List<AirClassBean> data) {
        super(R.layout.item_air_class, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AirClassBean item) {
        helper.setText(R.id.tv_air_class_title, item.getTitle());
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(mContext, R.color.divider_color));
        dividerPaint.setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f));
        return dividerPaint;
    }
}
