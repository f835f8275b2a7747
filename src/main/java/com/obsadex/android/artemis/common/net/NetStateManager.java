/*
 * Classifies the active network as none, Wi-Fi or mobile and keeps the last result in a static
 * field. Each getCurNetState call queries ConnectivityManager again and overwrites that field;
 * init makes one such query at startup, and onExit resets the field to NONE. Any connected type
 * other than Wi-Fi, Ethernet for example, counts as MOBILE.
 */
package com.obsadex.android.artemis.common.net;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps the current network state; NetStateReceiver refreshes it on each connectivity change.
 */
public final class NetStateManager {

    public enum NetState {
        NONE, WIFI, MOBILE
    }

    private static NetState sCurNetState = NetState.NONE;

    private NetStateManager() {
    }

    public static void init(Application app) {
        getCurNetState(app);
    }

    @SuppressWarnings("deprecation")
    public static NetState getCurNetState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but not yet connected counts as NONE.
        if (info == null || !info.isConnected()) {
            sCurNetState = NetState.NONE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            sCurNetState = NetState.WIFI;
        } else {
            sCurNetState = NetState.MOBILE;
        }
        return sCurNetState;
    }

    public static void onExit(Context context) {
        sCurNetState = NetState.NONE;
    }
}
