/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry):
 * the callback that receives a position fix.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
