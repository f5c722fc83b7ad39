package net.norlador.air.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The order-status pages of OrdersActivity: the same titled fragment pager as DetailTabAdapter,
 * taking the titles first.
 */
public class OrdersPagerAdapter extends DetailTabAdapter {

    public OrdersPagerAdapter(FragmentManager fm, String[] titles, List<? extends Fragment> fragments) {
        super(fm, fragments, titles);
    }
}
