/*
 * Builds and parses session keys of the form category_targetId, and classifies chat types as
 * multi-user using the protobuf CType enum. getSessionKey and the fixed-prefix helpers produce
 * keys, while getSessionId and getSessionType split them back on the underscore.
 */
package com.yl.imsdk.client.utils;

import android.text.TextUtils;

import com.yl.imsdk.net.proto.MsgMethodProto;

/**
 * 生成SessionKey规则
 * 组成规则:sessionType + "_" + targetId
 * eg:
 * singel chat session key = 0_21(targetId)
 * group chat session key = 4096_50(targetId)
 */
public class SessionKeyUtils {

    private static String LINE = "_";

    /**
     * Several constants share values: USER and DYNAMIC are both 0, and CS and FRIEND are both 1.
     * As a result, getSessionType cannot tell those categories apart.
     */
    public static int CS = 1;//客服的会话类型

    public static int NOTIFY = 0x0f00;//透传消息的类型

    public static int DISCUSS = 0x1001;//讨论组的会话类型
    public static int GROUP = 0x1000;//群的会话类型
    public static int USER = 0;//用户账号的会话类型
    public static int DYNAMIC = 0;//动态的会话类型
    public static int FRIEND = 1;//消息通知的会话类型
    public static int SYSTEM = 2;//系统账号的会话类型

    /**
     * 生成Session Key
     *
     * @param targetId 对方id
     * @param category session类型
     */
    public static String getSessionKey(long targetId, int category) {
        return category + LINE + targetId;
    }

    /**
     * 获取SessionId
     *
     * @param sessionKey
     */
    public static long getSessionId(String sessionKey) {
        long sessionId = -1;
        if (sessionKey != null) {
            // Only a key with exactly two parts is parsed; for example, "4096_50" gives 50. Other
            // shapes give -1, and a non-numeric part makes Long.parseLong throw
            // NumberFormatException.
            String[] sessionSplit = sessionKey.split(LINE);
            if (sessionSplit.length == 2 && !TextUtils.isEmpty(sessionSplit[1])) {
                sessionId = Long.parseLong(sessionSplit[1]);
            }
        }
        return sessionId;
    }

    /**
     * 获取SessionType
     *
     * @param sessionKey
     */
    public static int getSessionType(String sessionKey) {
        int sessionType = -1;
        if (sessionKey != null) {
            String[] sessionSplit = sessionKey.split(LINE);
            // Same split as getSessionId, e.g. "4097_8" gives 4097. Integer.parseInt throws on a
            // non-numeric first part.
            if (sessionSplit != null && sessionSplit.length == 2 && !TextUtils.isEmpty(sessionSplit[0])) {
                sessionType = Integer.parseInt(sessionSplit[0]);
            }
        }
        return sessionType;
    }

    public static String getUserTypeSessionKey(long targetId) {
        // The fixed prefixes match the constants: 0 is USER, 4096 is GROUP (0x1000), 4097 is
        // DISCUSS (0x1001) and 3840 is NOTIFY (0x0f00).
        return "0" + LINE + targetId;
    }

    public static String getGroupTypeSessionKey(long targetId) {
        return "4096" + LINE + targetId;
    }

    public static String getDiscussTypeSessionKey(long targetId) {
        return "4097" + LINE + targetId;
    }

    public static String getTCSessionKey(long targetId) {
        return "3840" + LINE + targetId;
    }

    public static Boolean isMuc(int chatType) {
        // Group, broadcast and chatroom count as multi-user. Every other number, including one
        // matching no CType, gives false.
        if (chatType == MsgMethodProto.CType.CTYPE_GROUP.getNumber() ||
                chatType == MsgMethodProto.CType.CTYPE_BROADCAST.getNumber() ||
                chatType == MsgMethodProto.CType.CTYPE_CHATROOM.getNumber()) {
            return true;
        } else {
            return false;
        }
    }

}
