// Stand-in for the Baidu Location SDK (not served by any reachable registry): the callback that
// LocationClient hands each location fix to.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
