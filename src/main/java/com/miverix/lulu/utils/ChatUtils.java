package com.miverix.lulu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.miverix.lulu.view.main.message.ConversationActivity;
import com.yl.imsdk.client.utils.SessionKeyUtils;

/**
 * Version C's chat helpers: the IM session keys of a user and a group, and the chat screen of a
 * session (the current version's conversation screen).
 */
public class ChatUtils {

    public static String getSessionKey(int imId) {
        return SessionKeyUtils.getUserTypeSessionKey(imId);
    }

    public static String getGroupSessionKey(int imGroupId) {
        return SessionKeyUtils.getGroupTypeSessionKey(imGroupId);
    }

    public static void startChat(Context context, String sessionKey) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("chat_session_key", sessionKey);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A chat with the user of the given IM id; the name is the one shown on the caller's page. */
    public static void startChat(Activity activity, int imId, String name) {
        startChat(activity, getSessionKey(imId));
    }
}
