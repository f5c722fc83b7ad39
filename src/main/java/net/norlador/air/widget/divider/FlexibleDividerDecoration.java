package net.norlador.air.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between RecyclerView rows, drawn with the Paint the PaintProvider gives for each
 * position; the paint's stroke width is the divider's thickness. The last row gets no divider
 * unless showLastDivider was set. Subclasses decide where the divider goes.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    private final PaintProvider mPaintProvider;
    private final boolean mShowLastDivider;

    protected FlexibleDividerDecoration(Builder builder) {
        this.mPaintProvider = builder.mPaintProvider;
        this.mShowLastDivider = builder.mShowLastDivider;
    }

    /** Reserves size pixels for the divider of one row. */
    protected abstract void setItemOffsets(Rect outRect, int size);

    /** Draws the divider of child with paint, size pixels thick. */
    protected abstract void drawDivider(Canvas c, RecyclerView parent, View child, Paint paint, int size);

    private boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return mShowLastDivider || position < parent.getAdapter().getItemCount() - 1;
    }

    private static int sizeOf(Paint paint) {
        return Math.max(1, (int) paint.getStrokeWidth());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, sizeOf(mPaintProvider.dividerPaint(position, parent)));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, parent)) {
                Paint paint = mPaintProvider.dividerPaint(position, parent);
                drawDivider(c, parent, child, paint, sizeOf(paint));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        private PaintProvider mPaintProvider;
        private boolean mShowLastDivider;

        /** The context is not needed to draw; it is taken for the builders' usual signature. */
        public Builder(Context context) {
        }

        public T paintProvider(PaintProvider provider) {
            this.mPaintProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            this.mShowLastDivider = true;
            return (T) this;
        }
    }
}
