/*
 * Keeps two lists: mIndexDatas is what is drawn, and mSourceDatas is what a touch searches.
 * setmSourceDatas tags the data but does not sort it; sorting is left to
 * getDataHelper().sortSourceDatas. setNeedRealIndex and setmSourceDatas both rebuild the labels,
 * so either can be called first. Drawing and touch split the padded height into the same equal
 * cells, one per label. Scrolling only happens once both a layout manager and source data are set.
 */
package net.norlador.air.widget.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.norlador.air.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import net.norlador.air.widget.indexlib.IndexBar.helper.IIndexBarDataHelper;
import net.norlador.air.widget.indexlib.IndexBar.helper.IndexBarDataHelperImpl;

/**
 * Vertical index bar beside a list. It shows A-Z and #, or, with setNeedRealIndex(true), only the
 * tags its source data has, in data order. Touching a letter shows it in the hint TextView and
 * scrolls the list to the first entry with that tag; the entry's index in the source data plus
 * the header row count is its adapter position.
 */
public class IndexBar extends View {

    /**
     * The fixed 27 labels used when the real index is off.
     */
    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Translucent background shown while a finger is down on the bar.
     */
    private static final int PRESSED_BACKGROUND = 0x39000000;

    /**
     * Starts with the default labels, so the bar draws something before any data is set.
     */
    private final List<String> mIndexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private final IIndexBarDataHelper mDataHelper = new IndexBarDataHelperImpl();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Number of adapter rows before the data; it is added to a data index to get the scroll
     * position.
     */
    private int mHeaderViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * The hint view is made visible with the pressed label and hidden again on release.
     */
    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        this.mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * With the real index on and no data yet, the labels stay empty until setmSourceDatas fills
     * them.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.isNeedRealIndex = needRealIndex;
        mIndexDatas.clear();
        if (!needRealIndex) {
            mIndexDatas.addAll(Arrays.asList(DEFAULT_INDEX));
        } else if (mSourceDatas != null) {
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
        }
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.mHeaderViewCount = headerViewCount;
        return this;
    }

    public IIndexBarDataHelper getDataHelper() {
        return mDataHelper;
    }

    /**
     * The list is kept as given, not copied, and is tagged in place. In real-index mode the labels
     * follow its current order, so sorting it beforehand gives sorted labels.
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.mSourceDatas = sourceDatas;
        mDataHelper.convert(sourceDatas);
        mDataHelper.fillInexTag(sourceDatas);
        if (isNeedRealIndex) {
            mIndexDatas.clear();
            mDataHelper.getSortedIndexDatas(sourceDatas, mIndexDatas);
        }
        return this;
    }

    /**
     * Example: height 540, no padding and 27 labels give 20 px per cell. An empty label list gives
     * 0, which avoids a division by zero and makes touches do nothing.
     */
    private float cellHeight() {
        return mIndexDatas.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Moves the baseline so the text is centred in its cell; ascent is negative. Example:
            // cell 20, i 0, ascent -11, descent 3 gives y = 10 + 4 = 14.
            float y = getPaddingTop() + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(PRESSED_BACKGROUND);
                float cell = cellHeight();
                if (cell > 0) {
                    // Example: y 45 with 20 px cells gives index 2 ("C"). Touches above or below
                    // the bar are clamped to the first or last label.
                    int index = (int) ((event.getY() - getPaddingTop()) / cell);
                    index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                    onIndexPressed(mIndexDatas.get(index));
                }
                // Returning true for down and move keeps the bar receiving the rest of the
                // gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel removes the pressed background and hides the hint.
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The hint updates even when no entry has the tag; a scroll happens only on a match.
     */
    private void onIndexPressed(String tag) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(tag);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        // Linear search for the first entry with the tag; on sorted data that is the start of its
        // group.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // Offset 0 puts the entry at the top of the list. Example: data index 5 with 1
                // header row scrolls to position 6.
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
