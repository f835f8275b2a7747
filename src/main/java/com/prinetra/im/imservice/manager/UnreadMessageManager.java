package com.prinetra.im.imservice.manager;

import com.yl.imsdk.client.manager.IMUnreadMsgManager;

/**
 * The older screens' unread counts, on the current IM's unread manager.
 */
public class UnreadMessageManager {

    private static UnreadMessageManager instance;

    public static synchronized UnreadMessageManager getInstance() {
        if (instance == null) {
            instance = new UnreadMessageManager();
        }
        return instance;
    }

    /** The session of the key was read: its unread count is dropped. */
    public void clearUnread(String sessionKey) {
        IMUnreadMsgManager.getInstance().setRead(sessionKey);
    }
}
