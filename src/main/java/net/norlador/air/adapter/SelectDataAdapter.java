/*
 * Shows a string array in a RecyclerView, one item_training_select row per entry, and gives
 * FlexibleDividerDecoration its divider paint through the PaintProvider interface. The adapter
 * keeps the array reference it was given and reads it on each bind. Clicks do not reach a listener
 * on the adapter: they are posted on the EventBus, so a screen receives them by subscribing to
 * TrainingTypeItemEvent.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.norlador.air.R;
import net.norlador.air.eventbus.TrainingTypeItemEvent;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.widget.divider.FlexibleDividerDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * One row per choice (a training location or an aircraft type). A tapped row is posted as a
 * TrainingTypeItemEvent carrying its text on the default greenrobot EventBus.
 */
public class SelectDataAdapter extends RecyclerView.Adapter<SelectDataAdapter.SelectHolder> implements FlexibleDividerDecoration.PaintProvider {

    private Context mContext;
    private String[] mData;

    public SelectDataAdapter(Context context, String[] data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public SelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_training_select, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, int position) {
        final String text = mData[position];
        holder.tvName.setText(text);
        // The listener is set again on every bind because a recycled holder still carries the
        // listener of the row it showed before; text is final, so the lambda posts this row's
        // value.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new TrainingTypeItemEvent(text)));
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of a NullPointerException.
        return mData == null ? 0 : mData.length;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, and every divider gets the same colour and a width of
        // 0.5 dp converted to pixels by DensityUtil, whatever the position.
        Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(mContext, R.color.divider_color));
        dividerPaint.setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f));
        return dividerPaint;
    }

    static class SelectHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        SelectHolder(View itemView) {
            super(itemView);
            // The id must exist in item_training_select, or tvName is null and onBindViewHolder
            // throws when it sets the text.
            tvName = itemView.findViewById(R.id.tv_training_select_name);
        }
    }
}
