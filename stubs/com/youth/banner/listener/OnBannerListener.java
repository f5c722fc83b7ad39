// Stand-in for the Banner library 1.4.x (com.youth.banner, not served by any reachable registry):
// told which page was clicked (0-based).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
