// Stand-in for FragmentNavigator (com.aspsine.fragmentnavigator, not served by any reachable
// registry): gives the navigator its fragments, one per position, and a tag to find each again.
package com.aspsine.fragmentnavigator;

import android.support.v4.app.Fragment;

public interface FragmentNavigatorAdapter {

    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}
