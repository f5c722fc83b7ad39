package net.norlador.air.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Bottom tab bar of the training screens. Each child view declared inside it in the layout is one
 * tab, in order; a tapped tab is reported with its index, and select marks exactly one tab as
 * selected (so its selector drawables and text colours show the selected state).
 */
public class TrainingNavigatorView extends LinearLayout {

    public interface OnBottomNavigatorViewItemClickListener {
        void onBottomNavigatorViewItemClick(int position, View v);
    }

    private OnBottomNavigatorViewItemClickListener mListener;

    public TrainingNavigatorView(Context context) {
        super(context);
    }

    public TrainingNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainingNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onBottomNavigatorViewItemClick(position, v);
                }
            });
        }
    }

    public void setOnBottomNavigatorViewItemClickListener(OnBottomNavigatorViewItemClickListener listener) {
        this.mListener = listener;
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
