// Stand-in for SwipeHorizontalMenuLayout (com.tubb.smrv, not served by any reachable registry): a
// row whose content view (id smContentView, else the first child) fills it and whose menu view
// (id smMenuViewRight, else the second child) waits past its right edge. A horizontal drag to the
// left slides the menu in; on release it opens fully if more than half shows, else it closes.
// smoothCloseMenu() slides it back.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * The row scrolls its own content: a scrollX of 0 shows the content, and a scrollX equal to the
 * menu width shows the whole menu laid out past the right edge. Unlike the library, this stub
 * handles only a right-hand menu and decides the release by distance alone, ignoring fling speed.
 * With a 200px menu, a release at 101px snaps open to 200 and a release at 100px snaps back to 0.
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {

    private static final int DURATION = 250;

    private final Scroller scroller;
    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    private View findPart(String idName, int index) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View found = id != 0 ? findViewById(id) : null;
        if (found != null && found.getParent() == this) {
            return found;
        }
        return getChildCount() > index ? getChildAt(index) : null;
    }

    private View contentView() {
        return findPart("smContentView", 0);
    }

    private View menuView() {
        return findPart("smMenuViewRight", 1);
    }

    private int menuWidth() {
        View menu = menuView();
        return menu == null || menu == contentView() ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View content = contentView();
        View menu = menuView();
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == menu && menu != content) {
                child.layout(width, 0, width + child.getMeasuredWidth(), height);
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int target = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
