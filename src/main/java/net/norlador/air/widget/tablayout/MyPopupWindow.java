package net.norlador.air.widget.tablayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup showing the given layout. It takes focus and closes on a touch outside;
 * getView returns the inflated layout so the caller can wire its buttons.
 */
public class MyPopupWindow extends PopupWindow {

    private final View mView;

    public MyPopupWindow(Context context, int layoutRes) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(mView);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public View getView() {
        return mView;
    }
}
