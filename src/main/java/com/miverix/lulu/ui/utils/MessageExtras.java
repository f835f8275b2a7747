package com.miverix.lulu.ui.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMMessage;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.utils.UserManager;

/**
 * The extras a chat message carries besides its body: the sender's nick and photo ("uname",
 * "uicon"), and for a group chat the group's name and icon ("gname", "gicon"), which the message
 * list shows for a chat whose user or group is not stored on the device.
 */
public class MessageExtras {

    public static final String NICK_KEY = "uname";
    public static final String PHOTO_KEY = "uicon";
    public static final String GROUP_NAME_KEY = "gname";
    public static final String GROUP_ICON_KEY = "gicon";

    private static String nick;
    private static String photo;

    /** Reads the signed-in member's nick and photo, which the sent messages carry. */
    public static void init(Activity activity) {
        Member member = UserManager.getInstance().getMember(activity);
        nick = member.getMember_nick_name();
        photo = member.getMember_photo();
    }

    /**
     * The sender's nick and photo; in a group chat also the group's name and icon (chatName,
     * photo), so that the members see which group it came from.
     */
    public static void addExtras(Context context, EMMessage message, String targetId, String chatName, String chatPhoto) {
        if (nick == null) {
            Member member = UserManager.getInstance().getMember(context);
            nick = member.getMember_nick_name();
            photo = member.getMember_photo();
        }
        message.setAttribute(NICK_KEY, nick);
        message.setAttribute(PHOTO_KEY, photo);
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            message.setAttribute(GROUP_NAME_KEY, chatName);
            message.setAttribute(GROUP_ICON_KEY, chatPhoto);
        }
    }

    /** The extra under key, or "" when the message has none. */
    public static String getExtra(EMMessage message, String key) {
        return message.getStringAttribute(key, "");
    }
}
