package com.yl.imsdk.client.manager;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.UnreadEntity;
import com.yl.imsdk.common.event.UnreadEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the messages received per session since it was last read, and announces each one
 * (UnreadEvent UNREAD_MSG_RECEIVED, which the notification manager shows).
 */
public class IMUnreadMsgManager extends YLNettyListenerAdapter {

    private static volatile IMUnreadMsgManager mInstance = null;

    private final Map<String, UnreadEntity> unreadMsgMap = new ConcurrentHashMap<>();

    public static IMUnreadMsgManager getInstance() {
        if (mInstance == null) {
            synchronized (IMUnreadMsgManager.class) {
                if (mInstance == null) {
                    mInstance = new IMUnreadMsgManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void doOnStart() {
    }

    @Override
    public void reset() {
        unreadMsgMap.clear();
    }

    /**
     * A new login starts with no counts of an earlier user.
     */
    public void onLoginSuccess() {
        unreadMsgMap.clear();
    }

    /**
     * Counts a received message; messages this user sent are not counted.
     */
    public void add(Message message) {
        if (message.getDirect() == Message.Direct.SEND) {
            return;
        }
        String sessionKey = message.getSessionKey();
        UnreadEntity entity = unreadMsgMap.get(sessionKey);
        if (entity == null) {
            entity = new UnreadEntity();
            entity.setSessionKey(sessionKey);
            entity.setPeerId(SessionKeyUtils.getSessionId(sessionKey));
            entity.setSessionType(SessionKeyUtils.getSessionType(sessionKey));
            if (entity.isMultiType()) {
                IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(entity.getPeerId());
                entity.setForbidden(group != null && group.getGroupState() == 1);
            }
            unreadMsgMap.put(sessionKey, entity);
        }
        entity.setUnReadCnt(entity.getUnReadCnt() + 1);
        entity.setLaststMsgId(message.getMsgId());
        entity.setLatestMsgType(message.getContentType().getNumber());
        entity.setLatestMsgData(XmlTransform.getInstance().showSimpleContent(message.getContentType(), message.getContent()));

        UnreadEvent event = new UnreadEvent(UnreadEvent.Event.UNREAD_MSG_RECEIVED);
        event.unreadEntity = entity;
        EventBus.getDefault().post(event);
    }

    /**
     * The session was read: its count is dropped.
     */
    public void setRead(String sessionKey) {
        UnreadEntity entity = unreadMsgMap.remove(sessionKey);
        if (entity != null) {
            UnreadEvent event = new UnreadEvent(UnreadEvent.Event.SESSION_READED_UNREAD_MSG);
            event.unreadEntity = entity;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * The messages not yet read, of all sessions.
     */
    public int getTotalUnreadCount() {
        int total = 0;
        for (UnreadEntity entity : unreadMsgMap.values()) {
            total += entity.getUnReadCnt();
        }
        return total;
    }
}
