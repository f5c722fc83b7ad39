/*
 * Builder collects the listener and the header height. getItemOffsets reserves that height above
 * each row that starts a group. onDrawOver draws the header views on top of the rows after they
 * have been drawn. Group names are asked of the listener by adapter position on every call, so
 * they must stay consistent with the adapter's current data.
 */
package net.norlador.air.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Group headers for a vertical list. Rows with the same group name (from the listener) form a
 * group; the first row of each group gets room above it for the group's header view, and the
 * header of the group at the top of the list stays pinned there until the next group's first row
 * pushes it up. Rows whose group name is null have no group.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    public interface StickyGroupListener {
        String getGroupName(int position);

        View getGroupView(int position);
    }

    private final StickyGroupListener mListener;
    /**
     * If setGroupHeight is never called this stays 0, so no space is reserved and headers are
     * measured 0 px high.
     */
    private final int mGroupHeight;

    private StickyDecoration(Builder builder) {
        this.mListener = builder.mListener;
        this.mGroupHeight = builder.mGroupHeight;
    }

    private boolean isFirstInGroup(int position) {
        String name = mListener.getGroupName(position);
        if (name == null) {
            return false;
        }
        // A row starts a group when it is the first row or when its name differs from the previous
        // row's name.
        return position == 0 || !name.equals(mListener.getGroupName(position - 1));
    }

    private boolean isLastInGroup(int position) {
        String name = mListener.getGroupName(position);
        // For the last row, this asks the listener for position + 1, which is past the end of the
        // data. A null name there marks the row as last in its group.
        return name != null && !name.equals(mListener.getGroupName(position + 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as rows being removed, get no space.
        outRect.set(0, position != RecyclerView.NO_POSITION && isFirstInGroup(position) ? mGroupHeight : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || mListener.getGroupName(position) == null) {
                continue;
            }
            // The topmost visible row always gets its group's header, even when it is not the
            // group's first row; that is what keeps the header pinned.
            if (i == 0) {
                // The header sits just above the row but never higher than the list's top padding.
                int top = Math.max(parent.getPaddingTop(), child.getTop() - mGroupHeight);
                // Push-up example: with a height of 40 and no padding, the last row of a group
                // with bottom 30 gives top = 30 - 40 = -10. The header slides up as the next
                // group's row approaches.
                if (isLastInGroup(position) && child.getBottom() < top + mGroupHeight) {
                    top = child.getBottom() - mGroupHeight;
                }
                drawGroup(c, parent, position, top);
            } else if (isFirstInGroup(position)) {
                // Further group starts get their header drawn in the gap reserved by
                // getItemOffsets.
                drawGroup(c, parent, position, child.getTop() - mGroupHeight);
            }
        }
    }

    private void drawGroup(Canvas c, RecyclerView parent, int position, int top) {
        View groupView = mListener.getGroupView(position);
        if (groupView == null) {
            return;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The header view is measured and laid out on every draw because it is not attached to the
        // list. It is sized to the list's inner width and to mGroupHeight.
        groupView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mGroupHeight, View.MeasureSpec.EXACTLY));
        groupView.layout(0, 0, width, mGroupHeight);
        c.save();
        // The canvas is shifted so that the header view, laid out at 0,0, appears at the list's
        // left padding and the computed top.
        c.translate(parent.getPaddingLeft(), top);
        groupView.draw(c);
        c.restore();
    }

    public static class Builder {
        private final StickyGroupListener mListener;
        private int mGroupHeight;

        private Builder(StickyGroupListener listener) {
            this.mListener = listener;
        }

        /**
         * A listener is required; calling setGroupHeight before build is optional.
         */
        public static Builder init(StickyGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            this.mGroupHeight = groupHeight;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }
}
