/*
 * onTouchEvent turns the finger's y position into an index into WORDS. It stores that index in
 * mTouchIndex, which onDraw reads to choose the highlight colour. Lifting or cancelling the touch
 * resets the index, so no letter stays highlighted. All 27 letters share the view's inner height
 * equally.
 */
package net.norlador.air.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter bar (A to Z, then #). Touching or sliding over it reports the letter under the
 * finger each time it changes; the touched letter is drawn highlighted.
 */
public class QuickIndexView extends View {

    public interface OnIndexChangeListener {
        void onIndexChange(String words);
    }

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means that no letter is being touched.
     */
    private int mTouchIndex = -1;
    private OnIndexChangeListener mListener;

    public QuickIndexView(Context context) {
        this(context, null);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converting 12 sp to pixels keeps the letter size in step with the user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.mListener = listener;
    }

    private float cellHeight() {
        // Example: a height of 540 with no padding gives 540 / 27 = 20 px per letter.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / WORDS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < WORDS.length; i++) {
            mPaint.setColor(i == mTouchIndex ? Color.BLUE : Color.GRAY);
            // The baseline is the cell's centre minus half of (ascent + descent); ascent is
            // negative, so this centres each glyph vertically in its cell.
            float y = getPaddingTop() + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(WORDS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px cells, y 45 gives index 2, "C". A touch slightly above the top, such
                // as y -5, gives -0.25, which the cast turns into 0 ("A"). Any y past the bottom
                // gives 27 or more and is ignored.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                // The listener fires only when the index changes, so sliding within one letter
                // reports it once.
                if (index >= 0 && index < WORDS.length && index != mTouchIndex) {
                    mTouchIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onIndexChange(WORDS[index]);
                    }
                }
                // Consuming ACTION_DOWN makes the view receive the MOVE events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
