/*
 * Three passes share hasTitle. getItemOffsets reserves mTitleHeight above each row that starts a
 * group, onDraw paints the title into that gap beneath the rows, and onDrawOver paints the pinned
 * title over the content for the first visible row. All of them use layout positions. The setters
 * only change fields, so their effect appears at the next layout or draw.
 */
package net.norlador.air.widget.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Group titles for an indexed list. Entry i of the data is adapter position i + headerViewCount
 * (earlier rows get no title). An entry that shows suspension and whose tag differs from the entry
 * before it gets a title bar with its tag above it; the title of the first visible entry stays
 * pinned at the top until the next group pushes it up.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Held by reference, so changes to the caller's list are seen at the next layout or draw.
     */
    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTextPadding;
    /**
     * Height in pixels of both the reserved gap and the pinned bar; it starts at 30 dp.
     */
    private int mTitleHeight;
    private int mColorTitleBg = 0xFFEFEFEF;
    private int mColorTitleFont = 0xFF999999;
    /**
     * Rows before the data; entryAt subtracts this count from every position.
     */
    private int mHeaderViewCount;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    /**
     * Takes pixels, not dp.
     */
    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        this.mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        this.mColorTitleBg = colorTitleBg;
        return this;
    }

    /**
     * Paint text size is in pixels, unlike the 16 sp default set in the constructor.
     */
    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        this.mColorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.mHeaderViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        this.mDatas = datas;
        return this;
    }

    /** The entry for an adapter position, or null for header rows and rows past the data. */
    private ISuspensionInterface entryAt(int position) {
        // Example: with 2 header rows, position 2 is entry 0 and position 1 gives null. The
        // negative NO_POSITION value also gives null.
        int index = position - mHeaderViewCount;
        if (mDatas == null || index < 0 || index >= mDatas.size()) {
            return null;
        }
        return mDatas.get(index);
    }

    private boolean hasTitle(int position) {
        ISuspensionInterface entry = entryAt(position);
        if (entry == null || !entry.isShowSuspension() || entry.getSuspensionTag() == null) {
            return false;
        }
        // Before the first entry there is a header or nothing, so it always starts a group.
        // Example: tags A, A, B give titles at entries 0 and 2.
        ISuspensionInterface previous = entryAt(position - 1);
        return previous == null || !entry.getSuspensionTag().equals(previous.getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is used so the offsets match the positions onDraw and onDrawOver
        // see.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, hasTitle(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (hasTitle(position)) {
                // The gap ends at the child's top minus its top margin; starting the bar
                // mTitleHeight above that fills the reserved space.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, parent, bottom - mTitleHeight, entryAt(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // The layout manager has to be linear to know the first visible row; any other kind gets
        // no pinned title.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        ISuspensionInterface entry = entryAt(position);
        if (entry == null || !entry.isShowSuspension() || entry.getSuspensionTag() == null) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        int top = parent.getPaddingTop();
        ISuspensionInterface next = entryAt(position + 1);
        // The bar is pushed up only when the next entry starts a different group and the first
        // row's bottom has risen into the bar. Example: with no padding, a 90 px title and the
        // row's bottom at 60, top becomes -30, so the bar slides out as the next title arrives.
        if (holder != null && next != null && !entry.getSuspensionTag().equals(next.getSuspensionTag())
                && holder.itemView.getBottom() < top + mTitleHeight) {
            top = holder.itemView.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, entry.getSuspensionTag());
    }

    /**
     * Paints the background over the padded width, then the tag left-aligned with padding. The
     * shared paint changes colour for each part. Example: top 0, height 90 and text bounds 30 high
     * give a baseline of 60.
     */
    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, parent.getPaddingLeft() + mTextPadding,
                top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
