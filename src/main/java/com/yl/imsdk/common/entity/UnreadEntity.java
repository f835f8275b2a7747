package com.yl.imsdk.common.entity;

import com.yl.imsdk.net.proto.MsgMethodProto;

/**
 * Unread state of one session: how many messages arrived since it was last read, and the latest
 * of them.
 */
public class UnreadEntity {

    private String sessionKey;
    private long peerId;
    private int sessionType;
    private int unReadCnt;
    private long laststMsgId;
    private String latestMsgData;
    private int latestMsgType;
    private boolean forbidden;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public long getPeerId() {
        return peerId;
    }

    public void setPeerId(long peerId) {
        this.peerId = peerId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public int getUnReadCnt() {
        return unReadCnt;
    }

    public void setUnReadCnt(int unReadCnt) {
        this.unReadCnt = unReadCnt;
    }

    public long getLaststMsgId() {
        return laststMsgId;
    }

    public void setLaststMsgId(long laststMsgId) {
        this.laststMsgId = laststMsgId;
    }

    public String getLatestMsgData() {
        return latestMsgData;
    }

    public void setLatestMsgData(String latestMsgData) {
        this.latestMsgData = latestMsgData;
    }

    public int getLatestMsgType() {
        return latestMsgType;
    }

    public void setLatestMsgType(int latestMsgType) {
        this.latestMsgType = latestMsgType;
    }

    /**
     * True for a group or discussion session.
     */
    public boolean isMultiType() {
        return sessionType == MsgMethodProto.CType.CTYPE_GROUP_VALUE || sessionType == MsgMethodProto.CType.CTYPE_CHATROOM_VALUE;
    }

    /**
     * True for a group the user is no longer in (its group state is 1): it shows no notification.
     */
    public boolean isForbidden() {
        return forbidden;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }
}
