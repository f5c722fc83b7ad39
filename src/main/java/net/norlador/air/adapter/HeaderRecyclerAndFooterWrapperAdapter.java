package net.norlador.air.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.norlador.air.utils.ViewHolder;

/**
 * Puts header rows in front of another RecyclerView adapter. Each header is a layout plus a data
 * object, set by index with setHeaderView; subclasses fill it in onBindHeaderHolder. The wrapped
 * adapter's rows follow the headers and are bound with their own positions.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter mInnerAdapter;
    /** Header index -> {layoutId, data}. */
    private final SparseArray<Object[]> mHeaders = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
    }

    /**
     * Sets (or replaces) the header at index pos. The header's view type is its layout id.
     */
    public void setHeaderView(int pos, int layoutId, Object data) {
        mHeaders.put(pos, new Object[]{layoutId, data});
    }

    public int getHeaderViewCount() {
        return mHeaders.size();
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    private boolean isHeaderPosition(int position) {
        return position < getHeaderViewCount();
    }

    private boolean isHeaderViewType(int viewType) {
        for (int i = 0; i < mHeaders.size(); i++) {
            if ((int) mHeaders.valueAt(i)[0] == viewType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return (int) mHeaders.valueAt(position)[0];
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            Object[] header = mHeaders.valueAt(position);
            onBindHeaderHolder((ViewHolder) holder, position, (int) header[0], header[1]);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
