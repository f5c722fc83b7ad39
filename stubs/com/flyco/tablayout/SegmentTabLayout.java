// Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout, not served by any reachable
// registry): a row of segment tabs. With fragments given to setTabData, every fragment is added to
// the container once and the selected tab's fragment is shown while the others are hidden; a click
// on a tab selects it.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting the tab data adds every given fragment to the container and hides all but the selected
 * one; clicking another tab changes which fragment is shown. Unlike the library, this stub reads
 * no styling from XML attributes. It draws a fixed 1dp frame with 4dp corners, fills the selected
 * tab with one accent colour, has no tab-select listener, and does nothing when the current tab is
 * clicked again.
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int ACCENT = 0xff222831;

    private final List<TextView> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private int currentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), ACCENT);
        frame.setCornerRadius(dp(4));
        setBackground(frame);
    }

    /** Tabs with these titles, switching the fragments in the container with the given id. */
    public void setTabData(String[] titles, FragmentActivity activity, int containerViewId, ArrayList<Fragment> fragments) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.fragments = new ArrayList<>(fragments);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : this.fragments) {
            transaction.add(containerViewId, fragment);
            transaction.hide(fragment);
        }
        transaction.commit();
        setTitles(titles);
        currentTab = 0;
        select(0);
    }

    private void setTitles(String[] titles) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setPadding(dp(12), dp(6), dp(12), dp(6));
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
    }

    private void onTabClick(int position) {
        if (position != currentTab) {
            currentTab = position;
            select(position);
        }
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? 0xffffffff : ACCENT);
            tab.setBackgroundColor(selected ? ACCENT : 0);
        }
        if (fragmentManager != null && position < fragments.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == position) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
