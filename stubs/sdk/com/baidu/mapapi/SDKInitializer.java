// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry): the SDK's start
// (nothing to set up: the map is drawn on the device, no key is checked with a server).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
