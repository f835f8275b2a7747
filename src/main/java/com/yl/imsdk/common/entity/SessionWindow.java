/*
 * Represents one conversation in the session list: its key, type, display name, last message,
 * acknowledged and last ids, and pin flag. setCursor loads it from a database row by column
 * position. Two getters derive display values: getName falls back to a label built from the
 * session key, and getUnreadMsgCount computes and caps the badge count.
 */
package com.yl.imsdk.common.entity;

import android.database.Cursor;
import android.text.TextUtils;

import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.net.proto.MsgMethodProto;

public class SessionWindow {
    private int type;// 会话类型区分单群聊
    /**
     * Session 名称
     */
    private String name = "";
    /**
     * 已确认的消息Id
     */
    private long ackedMsgId;
    /**
     * 最后一条msgId
     */
    private long lastMsgId = -1;
    /**
     * 最后一条消息时间
     */
    private long msgTime;
    // 最后一条消息内容
    private String lastMsgContent;
    // 最后一条消息内容类型
    private String lastMsgContentType;
    // 未读消息数
    private int unreadMsgCount = -1;
    //会话标记
    private String sessionKey;
    //置顶标记
    private long isTop = 0;

    public long getIsTop() {
        return isTop;
    }

    public void setIsTop(long isTop) {
        this.isTop = isTop;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getName() {
        // An empty or null name, including a null read by setCursor, falls back to a prefix plus
        // the id parsed from the key, such as 用户42 for a user session. Unknown types show the raw
        // key.
        if (TextUtils.isEmpty(name)) {
            long sessionType = SessionKeyUtils.getSessionType(sessionKey);
            long sessionId = SessionKeyUtils.getSessionId(sessionKey);
            if (sessionType == MsgMethodProto.CType.CTYPE_USER_VALUE) {
                return "用户" + sessionId;
            } else if (sessionType == MsgMethodProto.CType.CTYPE_GROUP_VALUE) {
                return "群" + sessionId;
            } else if (sessionType == MsgMethodProto.CType.CTYPE_CHATROOM_VALUE) {
                return "讨论组" + sessionId;
            }
            return sessionKey;
        } else {
            return name;
        }

    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAckedMsgId() {
        return ackedMsgId;
    }

    public void setAckedMsgId(long ackedMsgId) {
        this.ackedMsgId = ackedMsgId;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getLastMsgContent() {
        // A null or empty preview is shown as the placeholder text instead.
        return ((lastMsgContent != null) && !TextUtils.isEmpty(lastMsgContent)) ? lastMsgContent : "[未知内容]";
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public int getUnreadMsgCount() {
        // -1 means the count is not yet known, so it is derived as lastMsgId minus ackedMsgId,
        // clamped to 0..99 and written back. With the defaults of -1 and 0 this gives -1, which
        // becomes 0, while 150 and 20 give 130, which becomes 99.
        if (unreadMsgCount == -1) {
            unreadMsgCount = (int) (lastMsgId - ackedMsgId);
        }
        if (unreadMsgCount < 0) {
            unreadMsgCount = 0;
        }
        if (unreadMsgCount > 99) {
            unreadMsgCount = 99;
        }
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public String getLastMsgContentType() {
        return lastMsgContentType;
    }

    public void setLastMsgContentType(String lastMsgContentType) {
        this.lastMsgContentType = lastMsgContentType;
    }

    @Override
    public String toString() {
        // Calls getUnreadMsgCount, so printing can store a computed count in the field.
        return "SessionWidonw : sessionKey = " + getSessionKey() + " type = " + getType() + " name = " + getName()
                + " ackedMsgId = " + getAckedMsgId() + " msgTime = " + getMsgTime() + " lastMsgId = " + getLastMsgId()
                + " lastMsgContent = " + getLastMsgContent() + " lastMsgContentType = " + getLastMsgContentType()
                + " unreadMsgCount = " + getUnreadMsgCount() +" isTop = "+getIsTop();
    }

    public void setCursor(Cursor cursor) {
        // Columns must come in this order. A stored unread count of -1 is recomputed on first
        // read, and isTop arrives as an int and is widened to long.
        setSessionKey(cursor.getString(0));
        setType(cursor.getInt(1));
        setName(cursor.getString(2));
        setAckedMsgId(cursor.getLong(3));
        setMsgTime(cursor.getLong(4));
        setLastMsgId(cursor.getLong(5));
        setLastMsgContent(cursor.getString(6));
        setLastMsgContentType(cursor.getString(7));
        setUnreadMsgCount(cursor.getInt(8));
        setIsTop(cursor.getInt(9));
    }


}
