/*
 * The constructor reads the divider drawable from the theme once. getItemOffsets reserves room
 * after each item, equal to the drawable's intrinsic height (vertical) or width (horizontal).
 * onDraw then paints the drawable into that gap on every pass. Both methods decide through
 * isVertical, so the reserved gap and the painted divider always agree.
 */
package net.norlador.air.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The theme's list divider (android:listDivider) after every item: under each row for a vertical
 * list, to the right of each item for a horizontal one. The orientation takes
 * LinearLayoutManager's values (1 = vertical).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        // If the theme has no listDivider, mDivider is null; then no space is reserved and nothing
        // is drawn.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        // Any value other than LinearLayoutManager.VERTICAL is treated as horizontal.
        mOrientation = orientation;
    }

    private boolean isVertical() {
        return mOrientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical()) {
            // Space is reserved only below each item, so the last item also gets a divider under
            // it.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isVertical()) {
                // The margin puts the divider past the child's margin, and the translation makes
                // it follow items that are animating. Example: bottom 200, bottomMargin 8 and
                // translationY 0 place the divider's top at y 208.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the list's width inside its left and right padding.
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
