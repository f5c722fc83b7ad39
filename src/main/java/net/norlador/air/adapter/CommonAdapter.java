/*
 * Inflates mLayoutId for every row, hands the item at each position to the subclass's convert, and
 * wires click and long-click to an optional OnItemClickListener. There is a single view type.
 * setDatas swaps the list without notifying, so the caller must call a notify method.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.norlador.air.utils.OnItemClickListener;
import net.norlador.air.utils.ViewHolder;

/**
 * RecyclerView adapter for one row layout over a list; subclasses fill each row in convert. The
 * click listener gets the position within this adapter's own list, also when the adapter is
 * wrapped behind header rows.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    public void setDatas(List<T> datas) {
        this.mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // mDatas is non-null whenever a bind happens, since getItemCount reports 0 for a null
        // list.
        final T t = mDatas.get(position);
        convert(holder, t);
        // Listeners are attached only when one is set at bind time; rows bound earlier get it on
        // their next bind.
        if (mOnItemClickListener != null) {
            // t and position are the values captured when the row was bound; the long-click lambda
            // returns onItemLongClick's result, which decides whether the event is consumed.
            holder.getConvertView().setOnClickListener(v ->
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, t, position));
            holder.getConvertView().setOnLongClickListener(v ->
                    mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, t, position));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
