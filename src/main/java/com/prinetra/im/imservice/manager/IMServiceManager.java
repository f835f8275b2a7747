package com.prinetra.im.imservice.manager;

import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.manager.IMSocketManager;

/**
 * The older screens' hold on the IM connection, on the current IM's managers: whether a lost
 * connection logs in again, and leaving the IM.
 */
public class IMServiceManager {

    private static IMServiceManager instance;

    public static synchronized IMServiceManager getInstance() {
        if (instance == null) {
            instance = new IMServiceManager();
        }
        return instance;
    }

    /**
     * false: a lost connection is not logged in again.
     */
    public void setLoginEnabled(boolean enabled) {
        IMSocketManager.getInstance().setReconnectOn(enabled);
    }

    /**
     * Logs out of the IM and closes its connection.
     */
    public void disconnect() {
        IMLoginManager.getInstance().logout();
    }
}
