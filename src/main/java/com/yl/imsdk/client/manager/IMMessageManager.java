package com.yl.imsdk.client.manager;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.R;
import com.yl.imsdk.client.config.IMConstant;
import com.yl.imsdk.client.dbs.dao.MessageDao;
import com.yl.imsdk.client.listener.ICallBack;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.task.DownloadVoiceFileThread;
import com.yl.imsdk.client.task.SendMessageThread;
import com.yl.imsdk.client.transfer.IFileTransferManager;
import com.yl.imsdk.client.transfer.TransferListener;
import com.yl.imsdk.client.utils.Identifier;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.client.utils.SummaryUtils;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.callback.Packetlistener;
import com.yl.imsdk.common.entity.FileMessageContent;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.ImageMessageContent;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.MessageContent;
import com.yl.imsdk.common.entity.MultiMessage;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.event.MessageEvent;
import com.yl.imsdk.common.event.RefreshTcEvent;
import com.yl.imsdk.common.event.TaskEvent;
import com.yl.imsdk.net.proto.CSMethodProto;
import com.yl.imsdk.net.proto.MsgMethodProto;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton that stores pushed messages and sends outgoing ones. Receiving, sending and voice
 * downloads each run on their own unbounded cached pool.
 */
public class IMMessageManager extends YLNettyListenerAdapter {

    private static volatile IMMessageManager mInstance = null;
    private String TAG = "IMMessageManager";
    /**
     * Maps a local msgId to its outgoing Message. transferComplete reads it by upload id, so the
     * entry must exist before the upload completes.
     */
    private Map<Long, Object> sendingMessageMap = new ConcurrentHashMap<Long, Object>();
    private ExecutorService sendThreadPool = null;
    private ExecutorService recvThreadPool = null;
    private ExecutorService downloadThreadPool = null;
    private MessageDao mMessageDao = new MessageDao();

    private IMMessageManager() {
        sendThreadPool = Executors.newCachedThreadPool();
        recvThreadPool = Executors.newCachedThreadPool();
        downloadThreadPool = Executors.newCachedThreadPool();
    }

    public static IMMessageManager getInstance() {
        if (mInstance == null) {
            synchronized (IMMessageManager.class) {
                if (mInstance == null) {
                    mInstance = new IMMessageManager();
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
    }

    @Override
    public void onMessage(final int cType, long cid, long fromUid, String msgType, final String msg, long sendTime, long msgId, long pointId) {
        super.onMessage(cType, cid, fromUid, msgType, msg, sendTime, msgId, pointId);
        Log.i(TAG, "recv the message = msgId =" + msgId + ",fromId =" + fromUid + ",msgContent =" + msg + ",msgType =" + msgType + ",cType =" + cType);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A one-to-one chat (cType 0) whose cid is our own uid is keyed by the sender instead, so
        // both directions of the chat share one session key.
        if (cType == MsgMethodProto.CType.CTYPE_USER_VALUE && cid == IMLoginManager.getInstance().getUid()) {
            cid = fromUid;
        }
        if (!isDuplicateMsg(msgId, SessionKeyUtils.getSessionKey(cid, cType))) {//非重复消息 存储
            // Times are in seconds. A sendTime of 0 becomes now, e.g. 5250 ms gives 5.
            if (sendTime == 0) {
                sendTime = System.currentTimeMillis() / 1000;
            }
            MessageContent xmlContent = XmlTransform.getInstance().xmlToMessage(msg);
            // A "notify" content tag overrides whatever type the server sent.
            if (xmlContent.getTag().equals("notify")) {
                msgType = "NotifyMessage";
            }
            final Message message = new Message();
            message.setcType(MsgMethodProto.CType.valueOf(cType));
            message.setPointId(pointId);
            message.setSessionKey(SessionKeyUtils.getSessionKey(cid, cType));
            message.setFromId(fromUid);
            message.setContentType(Message.MessageType.toType(msgType));
            message.setContent(xmlContent);
            message.setStatus(Message.Status.SUCCESS);
            long uid = IMLoginManager.getInstance().getUid();
            if (uid == fromUid) {
                message.setDirect(Message.Direct.SEND);
            } else {
                message.setDirect(Message.Direct.RECEIVE);
                if (message.getContentType() == Message.MessageType.AUDIO) {
                    message.setReadStatus(IMConstant.AUDIO_UNREAD);
                }
            }
            message.setMsgId(msgId);
            message.setMsgTime(sendTime);
            // Every cType 1 message goes into the one session built from id 0, with fromId 0 and a
            // nickname taken from resources, so no member is created or updated.
            if (cType == MsgMethodProto.CType.CTYPE_CS_VALUE) {
                message.setFromId(0);
                message.setSessionKey(SessionKeyUtils.getSessionKey(0, cType));
                message.getContent().setNickName(ctx.getString(R.string.cs_message));
            } else {
                String nickName = null;
                // The literal text "null" counts as no nickname; the fallback is "用户" plus the
                // sender id, e.g. 用户42.
                if (message.getContent().getNickName() != null && !message.getContent().getNickName().equals("null")) {
                    nickName = message.getContent().getNickName();
                } else {
                    nickName = "用户" + message.getFromId();
                }
                IMMember info = IMContactsManager.getInstance().findMemberByUId(fromUid);
                if (info != null) {
                    // Name and avatar are overwritten only by a message strictly newer than the
                    // member's last update, so a redelivered or older message never rolls them
                    // back.
                    if (info.getMemberTime() < message.getMsgTime()) {// 刷新名字
                        info.setMemberName(nickName);
                        info.setMemberAvatar(message.getContent().getPhoto());
                        info.setMemberTime(message.getMsgTime());
                    }
                    // For cType 4096 and 4097 the tie is stored per cid. A null or non-numeric tie
                    // throws NumberFormatException, ending onMessage before the member update and
                    // before processing.
                    if (cType == MsgMethodProto.CType.CTYPE_GROUP_VALUE || cType == MsgMethodProto.CType.CTYPE_CHATROOM_VALUE) {//更新我与此人的tie
                        info.getTieMap().put(cid, Integer.parseInt(message.getContent().getTie()));
                    }
                    IMContactsManager.getInstance().updataMember(info);
                } else {//创建成员
                    IMMember newInfo = new IMMember();
                    newInfo.setMemberName(nickName);
                    newInfo.setMemberId(fromUid);
                    newInfo.setMemberAvatar(message.getContent().getPhoto());
                    newInfo.setMemberTime(message.getMsgTime());
                    Map<Long, Integer> tiesMap = new HashMap<>();
                    if (cType == MsgMethodProto.CType.CTYPE_GROUP_VALUE || cType == MsgMethodProto.CType.CTYPE_CHATROOM_VALUE) {//我与此人的tie
                        tiesMap.put(cid, Integer.parseInt(message.getContent().getTie()));
                    }
                    newInfo.setTieMap(tiesMap);
                    IMContactsManager.getInstance().insertMember(newInfo);
                }
                if (cType == SessionKeyUtils.NOTIFY) {
                    EventBus.getDefault().post(new RefreshTcEvent());
                }
            }
            // 收消息屏蔽群内自己发送
            if (!SessionKeyUtils.isMuc(cType) || message.getDirect() != Message.Direct.SEND) {
                // An exception here is only printed, so that message is neither counted unread nor
                // stored.
                recvThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            processMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Synchronized, so messages pass one at a time through type handling, unread counting, storage
     * and the sticky event, in that order. FILE, VIDEO and unknown types skip type handling but
     * are still counted and stored.
     */
    public synchronized void processMessage(Message message) {
        switch (message.getContentType()) {
            case TEXT:
            case NOTIFY:
            case CARD:
            case COLLECT:
                processTextMessage(message);
                break;
            case AUDIO:
                processVoiceMessage(message);
                break;
            case IMAGE:
                processImageMessage(message);
                break;
            case FILE:
            case VIDEO:
                break;
            default:
                Log.e(TAG, "未知的多媒体消息类型:" + message.getContentType());
                break;

        }
        IMUnreadMsgManager.getInstance().add(message);
        insertMessage(message);
        // Sticky, so a subscriber that registers later still receives the latest MessageEvent.
        EventBus.getDefault().postSticky(new MessageEvent(message));
    }

    public synchronized void processTextMessage(final Message message) {
    }

    private synchronized void processImageMessage(final Message message) {
    }

    /**
     * Status is PROGRESS before the download is queued. The download runs on its own pool, so
     * processMessage stores the message before the file arrives.
     */
    public synchronized void processVoiceMessage(final Message message) {
        message.setStatus(Message.Status.PROGRESS);
        DownloadVoiceFileThread rmt = new DownloadVoiceFileThread(message);
        downloadThreadPool.execute(rmt);
        message.setReadStatus(IMConstant.AUDIO_UNREAD);
    }

    /**
     * maxCount is the id span, e.g. start 100 and end 130 give 30. Each call starts a new thread.
     */
    public void requestHistory(final int ctyp, final String sessionKey, final long startMsgId, final long endMsgId) {
        final int maxCount = (int) (endMsgId - startMsgId);
        Runnable o = new Runnable() {
            @Override
            public void run() {
                IMHistoryManager.getInstance().reqHistoryMessage(ctyp, sessionKey, startMsgId, endMsgId, maxCount);
            }
        };
        new Thread(o).start();
    }

    /**
     * Ids below 1 are ignored. The request goes out on a fresh thread with no listener, so no
     * response is handled.
     */
    public void setRead(final long sessionId, final long msgId, final int ctyp) {
        if (msgId < 1) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                MsgMethodProto.SetReadRequest request = MsgMethodProto.SetReadRequest
                        .newBuilder()
                        .setCtype(ctyp)
                        .setCid(sessionId)
                        .setMsgId(msgId)
                        .build();
                Log.i(TAG, "Request : SetReadRequest, Ctype = " + ctyp + " SessionId = " + sessionId + " msgId = " + msgId);
                System.out.println("Request :  SetReadRequest, Ctype = " + ctyp + " SessionId = " + sessionId + " msgId = " + msgId);
                IMSocketManager.getInstance().sendRequest(request, 0, 65539, null);
            }
        }).start();
    }

    /**
     * Marks the message PROGRESS, gives it a time-based id when its id is 0, and stores it before
     * sending. On success the server id replaces the local one. The message is re-inserted under
     * the new id first, and only then is the row under the old local id deleted, so the message is
     * never missing from storage.
     */
    public void sendMessage(final Message msg, final ICallBack callBackBack) {
        Log.d(TAG, "begin send msg to :" + msg.getSessionKey() + ",msg:" + msg.getContent());
        msg.setStatus(Message.Status.PROGRESS);
        long msgId = msg.getMsgId();
        if (msgId == 0) {
            msgId = Identifier.timeId();
            msg.setMsgId(msgId);
        }
        insertMessage(msg);
        if (callBackBack != null) {
            callBackBack.onProgress(0, "");
        }
        final long finalMsgId = msgId;
        sendMessage(msg, callBackBack, new Packetlistener() {
            @Override
            public void onSuccess(Object response) {
                // The response must be the new id as a decimal string; anything else throws
                // NumberFormatException before the local id is removed.
                int newMegId = Integer.parseInt((String) response);
                System.out.println("onSuccess :  " + newMegId);
                sendingMessageMap.remove(finalMsgId);
                msg.setMsgId(newMegId);
                msg.setStatus(Message.Status.SUCCESS);
                msg.setDirect(Message.Direct.SEND);
                insertMessage(msg);
                IMSessionManager.getInstance().updateSessionWindow(msg);
                deleteMessageById(msg.getSessionKey(), String.valueOf(finalMsgId));
                EventBus.getDefault().postSticky(new TaskEvent());
                if (callBackBack != null) {
                    callBackBack.onSuccess("");
                }
            }

            @Override
            public void onFaild() {

            }

            @Override
            public void onTimeout() {

            }
        });
    }

    // 根据消息ID和会话判断消息是否已存在，去除重复消息
    protected boolean isDuplicateMsg(long msgId, String sessionKey) {
        Message isExist = getMessagesCursorByMessageIdAndSessionKey(String.valueOf(msgId), sessionKey);
        if (isExist == null) {
            return false;
        }
        Log.e(TAG, "发现重复消息！");
        return true;
    }

    /***
     * 邀请人工客服
     *
     * @param packetlistener
     */
    public void inviteCSRequest(Packetlistener packetlistener) {
        CSMethodProto.InviteCSRequest request = CSMethodProto.InviteCSRequest.newBuilder()
                .build();
        Log.i(TAG, "Request : InviteCSRequest");
        System.out.println("Request :  InviteCSRequest");
        IMSocketManager.getInstance().sendRequest(request, 4, 196609, packetlistener);
    }

    /**
     * The first message registered under an id stays in sendingMessageMap; a later call with the
     * same id does not replace it. Non-text messages also park the listener in the listener queue
     * under msgId, where transferComplete pops it after the upload. Any exception while queuing
     * marks the message FAILURE, persists that state and reports error code 0.
     */
    public void sendMessage(Message message, final ICallBack callBackBack, Packetlistener packetlistener) {
        try {
            long msgId = message.getMsgId();
            if (msgId == 0) {
                msgId = Identifier.timeId();
                message.setMsgId(msgId);
            }
            Message message1 = (Message) sendingMessageMap.get(msgId);
            if (message1 == null) {
                sendingMessageMap.put(msgId, message);
            }
            if (message.getContentType() != Message.MessageType.TEXT) {
                IMSocketManager.getInstance().getListenerQueue().push(msgId, packetlistener);
            }
            SendMessageThread sender = new SendMessageThread(message, packetlistener, callBackBack);
            sendThreadPool.execute(sender);
        } catch (Exception e) {
            message.setStatus(Message.Status.FAILURE);
            updateMsgState(message);
            if (callBackBack != null) {
                callBackBack.onError(0, "");
            }
            Log.e(TAG, "发送消息失败", e);
        }
    }

    /**
     * A null msg is ignored. The content is sent as XML, and cid is parsed from the session key.
     */
    public void sendUserMessage(final Message msg, Packetlistener imCallBack) {
        if (msg != null) {
            long msgId = msg.getMsgId();
            String content = XmlTransform.getInstance().createXMLData(msg.getContent());
            MsgMethodProto.ChatRequest request = MsgMethodProto.ChatRequest.newBuilder()
                    .setCtype(msg.getcType().getNumber())
                    .setCid(SessionKeyUtils.getSessionId(msg.getSessionKey()))
                    .setContentType(Message.MessageType.valueOf(msg.getContentType()))
                    .setContent(content)
                    .build();
            IMSocketManager.getInstance().checkLogin();
            Log.i(TAG, "Request : ChatRequest, Ctype = " + msg.getcType().getNumber() + " SessionKey = " + msg.getSessionKey() + " msgType = " + Message.MessageType.valueOf(msg.getContentType()) + " content = " + content);
            System.out.println("Request :   ChatRequest, Ctype = " + msg.getcType().getNumber() + " SessionKey = " + msg.getSessionKey() + " msgType = " + Message.MessageType.valueOf(msg.getContentType()) + " content = " + content);
            IMSocketManager.getInstance().sendRequest(request, (int) msgId, 69633, imCallBack);
        }
    }

    public void sendGroupMessage(final Message msg, Packetlistener imCallBack) {
        if (msg != null) {
            long msgId = msg.getMsgId();
            String content = XmlTransform.getInstance().createXMLData(msg.getContent());
            MsgMethodProto.MultiChatRequest request = MsgMethodProto.MultiChatRequest.newBuilder()
                    .setGtype(msg.getcType().getNumber())
                    .setGid(SessionKeyUtils.getSessionId(msg.getSessionKey()))
                    .setContentType(Message.MessageType.valueOf(msg.getContentType()))
                    .setContent(content)
                    .build();
            IMSocketManager.getInstance().checkLogin();
            Log.i(TAG, "Request : MultiChatRequest, Ctype = " + msg.getcType().getNumber() + " SessionKey = " + msg.getSessionKey() + " msgType = " + Message.MessageType.valueOf(msg.getContentType()) + " content = " + content);
            System.out.println("Request :   MultiChatRequest, Ctype = " + msg.getcType().getNumber() + " SessionKey = " + msg.getSessionKey() + " msgType = " + Message.MessageType.valueOf(msg.getContentType()) + " content = " + content);
            IMSocketManager.getInstance().sendRequest(request, (int) msgId, 73729, imCallBack);
        }
    }

    /**
     * An id of 0 is replaced by a time-based id before the upload starts.
     */
    public void sendMultimediaMessage(boolean isMultiUserChat, long toJid, String msgType, String content, long msgId, TransferListener listener, Multimedia... uploadFiles) {
        if (0 == msgId) {
            msgId = Identifier.timeId();
        }
        MultiMessage mMessage = new MultiMessage(msgId, isMultiUserChat, msgType, toJid, content, listener, uploadFiles);
        IFileTransferManager fileTransferManager = IMSocketManager.getInstance().getFileTransferManager();
        synchronized (String.valueOf(msgId)) {
            fileTransferManager.upload(null, mMessage, true);
        }
    }

    /**
     * Blocks the caller until authenticated. Each pass starts a reconnect only when there is no
     * connection, then waits up to 10 s on the authenticated lock. An interrupt is ignored and the
     * loop checks again, so sending happens only after login.
     */
    public void sendMsgUseSync(boolean isMuc, final Message message, final Packetlistener imCallBack) {
        if (!IMSocketManager.getInstance().isAuthenticated()) {
            synchronized (IMSocketManager.getInstance().getAuthenticatedLock()) {
                while (!IMSocketManager.getInstance().isAuthenticated()) {
                    Log.d(TAG, "检测到未登录");
                    boolean connection = IMSocketManager.getInstance().getConnection().isConnection();
                    try {
                        if (!connection) {
                            Log.d(TAG, "消息发送前检测未连接,准备重连");
                            IMSocketManager.getInstance().reqAuthServerAddrs();
                            IMSocketManager.getInstance().setReconnectOn(true);
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                    try {
                        Log.d(TAG, "准备等待完成登录事件");
                        IMSocketManager.getInstance().getAuthenticatedLock().wait(10000);
                    } catch (InterruptedException e) {

                    }
                }
            }
        }
        final long packetID = message.getMsgId();
        synchronized (String.valueOf(packetID)) {
            this.sendingMessageMap.put(packetID, message);
            tryToSendMsg(isMuc, message, packetID, imCallBack);
        }
    }

    /**
     * Any exception marks the message FAILURE, persists it and calls onFaild, so imCallBack must
     * not be null here.
     */
    private void tryToSendMsg(boolean isMuc, Message msg, final long packetID, Packetlistener imCallBack) {
        try {
            if (isMuc) {
                sendGroupMessage(msg, imCallBack);
            } else {
                sendUserMessage(msg, imCallBack);
            }
            Log.d(TAG, packetID + "已提交发送队列");
        } catch (Exception e) {
            msg.setStatus(Message.Status.FAILURE);
            updateMsgState(msg);
            imCallBack.onFaild();
        }
    }

    /**
     * Runs after an upload finishes. The transfer listener is told first. A negative getTo() stops
     * there and nothing is sent. Otherwise the Message and listener registered by sendMessage are
     * found by the upload id, filled with file details, and the chat request goes out on a new
     * thread.
     */
    public void transferComplete(final MultiMessage message) {
        final TransferListener listener = message.getListener();
        if (listener != null) {
            message.getListener().onTransferComplete(message);
        }
        if (message.getTo() < 0) {
            return;
        }
        final Message msg = (Message) this.sendingMessageMap.get(message.getId());
        Packetlistener imCallBack = IMSocketManager.getInstance().getListenerQueue().pop(msg.getMsgId());
        final Multimedia multimedia = message.getFiles()[0];
        // Only the first uploaded file is used. Images get thumbnail flag 1 or 0. Audio keeps the
        // file name only up to the first comma, e.g. "abc,def" becomes "abc".
        if (msg.getContentType() == Message.MessageType.IMAGE) {
            ((ImageMessageContent) msg.getContent()).setThumbnail(multimedia.isNeedThumb() ? 1 : 0);
        }
        ((FileMessageContent) msg.getContent()).setFileName(multimedia.getFileName());
        if (msg.getContentType() == Message.MessageType.AUDIO)
            ((FileMessageContent) msg.getContent()).setFileName(multimedia.getFileName().split(",")[0]);
        if (multimedia != null) {
            String md5 = multimedia.getMd5();
            if (md5 == null) {
                try {
                    // A missing md5 is taken from the file digest as a UUID with dashes removed,
                    // giving 32 hex characters. If reading fails, md5 stays null and null is
                    // stored.
                    md5 = SummaryUtils.summary2UUID(SummaryUtils.summary(multimedia.file())).toString().replaceAll("-", "");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            msg.getContent().setMd5(md5);
            final Packetlistener finalImCallBack = imCallBack;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (SessionKeyUtils.isMuc(msg.getcType().getNumber())) {
                        sendGroupMessage(msg, finalImCallBack);
                    } else {
                        sendUserMessage(msg, finalImCallBack);
                    }
                    if (listener != null) {
                        listener.onMessageSended(message);
                    }
                }
            }).start();
        }
    }

    public void updateMsgSourceAndState(Message msg) {
        mMessageDao.updateMsgSourceAndState(msg);
    }

    public void updateMsgState(Message msg) {
        mMessageDao.updateMsgState(msg);
    }

    /*
    更新已读
     */
    public void updateMsgReadState(Message msg) {
        mMessageDao.updateMsgReadState(msg);
    }

    public void deleteMessageById(String sessionKey, String msgId) {
        mMessageDao.deleteMessageById(sessionKey, msgId);
    }

    /**
     * Returns the last matching row, or null when none matches or the cursor is null. A non-null
     * cursor is always closed.
     */
    public Message getMessagesCursorByMessageIdAndSessionKey(String messageId, String sessionKey) {
        Cursor cursor = mMessageDao.getMessagesCursorByMessageId(messageId, sessionKey);
        Message message = null;
        if (cursor == null) {
            return null;
        }
        while (cursor.moveToNext()) {
            message = new Message();
            message.setCursor(cursor);
        }
        cursor.close();
        return message;
    }

    /**
     * After storing, the session window is updated. An existing window takes the last-message
     * fields and gains one unread on every call. Without a local window, the one from
     * getSessionWindowByKey gets unread 1 and its acked id moved back by one.
     */
    public void insertMessage(Message message) {
        mMessageDao.insertMessage(message);
        SessionWindow sessionWindow = IMSessionManager.getInstance().getLocalSessionWindow(message.getSessionKey());
        if (sessionWindow != null) {
            sessionWindow.setLastMsgContentType(Message.MessageType.valueOf(message.getContentType()));
            sessionWindow.setLastMsgContent(XmlTransform.getInstance().showSimpleContent(message.getContentType(), message.getContent()));
            sessionWindow.setLastMsgId(message.getMsgId());
            sessionWindow.setUnreadMsgCount(sessionWindow.getUnreadMsgCount() + 1);
            sessionWindow.setMsgTime(message.getMsgTime());
            IMSessionManager.getInstance().updateSession(sessionWindow);
        } else {
            SessionWindow sw = IMSessionManager.getInstance().getSessionWindowByKey(message);
            sw.setAckedMsgId(sw.getAckedMsgId() - 1);
            sw.setUnreadMsgCount(1);
            IMSessionManager.getInstance().updateSession(sw);
        }
    }

    public void insertMessage(List<Message> messages) {
        mMessageDao.insertMessage(messages);
    }

    public List<Message> getMessagesBySessionKeyAndMsgIds(String sessionKey, long beginMsgId, long endMsgId) {
        return mMessageDao.getMessagesBySessionKeyAndMsgIds(sessionKey, beginMsgId, endMsgId);
    }

    public List<Message> getMessageByKeyAndCount(String sessionKey, int count) {
        return mMessageDao.getMessageByKeyAndCount(sessionKey, count);
    }

    public Message getOneMessageCursorByMsgIds(String sessionKey, long queryMsgId) {
        return mMessageDao.getOneMessageCursorByMsgIds(sessionKey, queryMsgId);
    }
}
