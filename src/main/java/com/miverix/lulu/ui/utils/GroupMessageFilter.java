package com.miverix.lulu.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The groups whose messages go to the group helper instead of alerting: each group's message
 * setting (DialogGroupMsgActivity's types, "1" into the helper's box), by the group's chat id,
 * kept in the preferences file "group_msg_setting" and read by init.
 */
public class GroupMessageFilter {

    private static final GroupMessageFilter INSTANCE = new GroupMessageFilter();

    /** The groups' message settings, by the group's chat id. */
    public static Map<String, String> setTopMap = new HashMap<String, String>();

    public static GroupMessageFilter getInstance() {
        return INSTANCE;
    }

    /** Reads the stored settings into setTopMap. */
    public void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("group_msg_setting", Context.MODE_PRIVATE);
        Map<String, String> settings = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            settings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        setTopMap = settings;
    }

    /** A group chat whose group's messages go to the helper. */
    public boolean accept(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        if (last == null || last.getChatType() != EMMessage.ChatType.GroupChat) {
            return false;
        }
        return "1".equals(setTopMap.get(conversation.getUserName()));
    }
}
