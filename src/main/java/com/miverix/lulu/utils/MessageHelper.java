package com.miverix.lulu.utils;

import android.content.Context;

import com.prinetra.im.imservice.manager.UnreadMessageManager;

/**
 * Version C's message helpers: the unread count of the system messages (type 2) and of the friend
 * messages (type 3), kept by the IM under the session of that id.
 */
public class MessageHelper {

    private static MessageHelper instance;

    private final Context context;

    private MessageHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MessageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MessageHelper(context);
        }
        return instance;
    }

    /** The messages of the type were deleted: their unread count goes too. */
    public void deleteUnread(int type) {
        UnreadMessageManager.getInstance().clearUnread(ChatUtils.getSessionKey(type));
    }
}
