// Stand-in for FragmentNavigator (com.aspsine.fragmentnavigator, not served by any reachable
// registry): shows one fragment at a time in a container. showFragment adds the position's
// fragment under its tag the first time (or finds it again after re-creation) and hides the
// others. The current position survives re-creation through onSaveInstanceState / onCreate.
package com.aspsine.fragmentnavigator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentNavigator {

    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    private final FragmentManager fragmentManager;
    private final FragmentNavigatorAdapter adapter;
    private final int containerViewId;
    private int defaultPosition;
    private int currentPosition;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, int containerViewId) {
        this.fragmentManager = fragmentManager;
        this.adapter = adapter;
        this.containerViewId = containerViewId;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public void onCreate(Bundle savedInstanceState) {
        currentPosition = savedInstanceState != null
                ? savedInstanceState.getInt(EXTRA_CURRENT_POSITION, defaultPosition)
                : defaultPosition;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_POSITION, currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            String tag = adapter.getTag(i);
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (i == position) {
                if (fragment == null) {
                    transaction.add(containerViewId, adapter.onCreateFragment(i), tag);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();
        currentPosition = position;
    }
}
