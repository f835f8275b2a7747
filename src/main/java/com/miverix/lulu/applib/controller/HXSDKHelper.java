package com.miverix.lulu.applib.controller;

import com.easemob.chat.EMChatManager;

/**
 * The chat SDK's state as the older app reads it: the signed-in chat user's id.
 */
public class HXSDKHelper {

    private static final HXSDKHelper INSTANCE = new HXSDKHelper();

    public static HXSDKHelper getInstance() {
        return INSTANCE;
    }

    public String getHXId() {
        return EMChatManager.getInstance().getCurrentUser();
    }
}
