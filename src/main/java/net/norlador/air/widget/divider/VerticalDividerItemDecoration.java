/*
 * Reserves space to the right of each item as wide as the divider and draws the line through the
 * middle of that space.
 */
package net.norlador.air.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical divider to the right of each item of a horizontal list, over the item's height.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        // Only the right side is reserved, so the first item has nothing to its left.
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected void drawDivider(Canvas c, RecyclerView parent, View child, Paint paint, int size) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Centring the stroke half of size past the right edge and margin fills exactly the
        // reserved gap; translationX keeps it beside an item that is being animated.
        float x = child.getRight() + params.rightMargin + child.getTranslationX() + size / 2f;
        // The line runs from the child's top to its bottom without margins, shifted by
        // translationY like the child.
        c.drawLine(x, child.getTop() + child.getTranslationY(), x, child.getBottom() + child.getTranslationY(), paint);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
