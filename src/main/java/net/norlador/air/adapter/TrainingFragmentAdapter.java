/*
 * Serves a fixed list of fragments to a fragment navigator by index and uses each index as that
 * fragment's tag.
 */
package net.norlador.air.adapter;

import android.support.v4.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrainingFragmentAdapter implements FragmentNavigatorAdapter {

    /**
     * The list is copied at construction, so later changes to the caller's list do not change what
     * is served.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public TrainingFragmentAdapter(List<Fragment> fragmentList) {
        mFragments.addAll(fragmentList);
    }

    @Override
    public Fragment onCreateFragment(int i) {
        // Returns the stored instance, not a new one. An index outside 0 to count minus 1 throws.
        return mFragments.get(i);
    }

    @Override
    public String getTag(int i) {
        return i + "";
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
