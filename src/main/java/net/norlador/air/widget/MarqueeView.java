/*
 * onAttachedToWindow posts mScrollTask. Each run of the task posts itself again, and
 * onDetachedFromWindow removes it, so ticks happen only while the view is attached. Each tick
 * scrolls by the height of the first visible row. Because InnerAdapter reports a very large count,
 * there is always a next row to scroll to.
 */
package net.norlador.air.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.Topics;

/**
 * The home topic ticker: a list that, while attached, scrolls itself up by one row every few
 * seconds. With InnerAdapter the topics repeat without end, so the ticker keeps cycling.
 */
public class MarqueeView extends RecyclerView {

    /**
     * The pause between scroll steps, and also the delay before the first step after attaching.
     */
    private static final long INTERVAL_MS = 3000;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // The step is the first visible row's height, so a full row moves up only when all
            // rows are equally tall.
            View first = getChildAt(0);
            // With no rows laid out, no adapter, or a single item, the tick skips scrolling but
            // still reposts itself. The ticker therefore starts on its own once data arrives.
            if (first != null && getAdapter() != null && getAdapter().getItemCount() > 1) {
                smoothScrollBy(0, first.getHeight());
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(mScrollTask, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is removed before the view detaches, so no tick runs on a detached view.
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * One topic title per row; with two or more topics the rows repeat the list endlessly.
     */
    public static class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.TopicHolder> {

        private List<Topics> mData;
        private final Context mContext;

        public InnerAdapter(List<Topics> data, Context context) {
            this.mData = data;
            this.mContext = context;
        }

        /**
         * Only the reference is replaced; the list shows the new topics only after the caller
         * notifies the adapter.
         */
        public void setData(List<Topics> data) {
            this.mData = data;
        }

        @Override
        public int getItemCount() {
            if (mData == null || mData.isEmpty()) {
                return 0;
            }
            // Two or more topics give Integer.MAX_VALUE rows; one topic gives a single row, which
            // the scroll task then never moves.
            return mData.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        @Override
        public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TopicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_marquee_topic, parent, false));
        }

        @Override
        public void onBindViewHolder(TopicHolder holder, int position) {
            // The modulo maps a row back to a topic: with 3 topics, row 7 shows topic 7 % 3 = 1.
            holder.tvTitle.setText(mData.get(position % mData.size()).getTitle());
        }

        static class TopicHolder extends RecyclerView.ViewHolder {
            final TextView tvTitle;

            TopicHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_marquee_title);
            }
        }
    }
}
