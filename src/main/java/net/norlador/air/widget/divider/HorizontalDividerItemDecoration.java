/*
 * Reserves space under each row as tall as the divider and draws the line through the middle of
 * that space.
 */
package net.norlador.air.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal divider under each row of a vertical list, across the list's padded width.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        // Only the bottom is reserved, so the first row has nothing above it.
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected void drawDivider(Canvas c, RecyclerView parent, View child, Paint paint, int size) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The stroke is centred on y, so half of size below the row's bottom edge puts the line in
        // the middle of the reserved gap. Example: size 4 gives a line centred 2 px below the
        // edge, covering 0 to 4 px.
        float y = child.getBottom() + params.bottomMargin + child.getTranslationY() + size / 2f;
        c.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
