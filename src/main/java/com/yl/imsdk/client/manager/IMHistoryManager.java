/*
 * Requests a range of a session's chat history over the socket. When the reply arrives, it turns
 * each returned chat message into a Message, stores any it has and posts them as a HistoryEvent.
 * reqHistoryMessage records the session id and type under a fresh sequence number.
 * onHistoryResponse takes them back by the seq on the reply and holds them in mHistoryId and
 * mHistoryType while it builds the session key, the conversation type and per-session tie values.
 * Along the way it queues voice downloads for audio messages and creates or refreshes each other
 * sender's member record through IMContactsManager, then hands the id-sorted list to
 * IMMessageManager.
 */
package com.yl.imsdk.client.manager;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.config.IMConstant;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.task.DownloadVoiceFileThread;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.MessageContent;
import com.yl.imsdk.common.event.HistoryEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class IMHistoryManager extends YLNettyListenerAdapter {

    private final String TAG = IMHistoryManager.class.getSimpleName();
    private static volatile IMHistoryManager mInstance = null;
    /**
     * The session id and type of the response being handled; -1 when no request of it is known.
     */
    private int mHistoryId = -1;
    private int mHistoryType = -1;
    /**
     * The session id and type of each request, by the sequence number it was sent under, which
     * its response carries back.
     */
    private final Map<Integer, int[]> mRequests = new ConcurrentHashMap<>();
    /**
     * incrementAndGet gives each request a distinct sequence number, starting at 1, even when
     * callers run concurrently.
     */
    private final AtomicInteger mSeq = new AtomicInteger();

    /**
     * Created once in the constructor as a cached pool, so each audio download runs on a reused or
     * new thread while history handling continues.
     */
    private ExecutorService downloadThreadPool = null;

    public static IMHistoryManager getInstance() {
        if (mInstance == null) {
            synchronized (IMHistoryManager.class) {
                if (mInstance == null) {
                    mInstance = new IMHistoryManager();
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

    public IMHistoryManager() {
        downloadThreadPool = Executors.newCachedThreadPool();
    }

    public void reqHistoryMessage(int ctyp, String sessionKey, long startMsgId, long endMsgId, int maxCount) {
        // The session id is parsed from sessionKey. The range bounds and the maximum count go out
        // exactly as given.
        MsgMethodProto.LoadChatRequest reqhistory = MsgMethodProto.LoadChatRequest.newBuilder()
                .setCtype(ctyp)
                .setCid(SessionKeyUtils.getSessionId(sessionKey))
                .setStartMsgId(startMsgId)
                .setEndMsgId(endMsgId)
                .setMaxCount(maxCount).build();

        // The session id is stored under the request's own sequence number before sending so the
        // response can rebuild the key. The cast keeps only the low 32 bits.
        int seq = mSeq.incrementAndGet();
        mRequests.put(seq, new int[]{(int) SessionKeyUtils.getSessionId(sessionKey), ctyp});
        Log.i(TAG, "Request : reqHistoryMessage, Ctype = " + ctyp + " sessionKey = " + sessionKey +
                " StartMsgId = " + startMsgId + " EndMsgId = " + endMsgId + " maxCount = " + maxCount);
        System.out.println("Request :  reqHistoryMessage, Ctype = " + ctyp + " sessionKey = " + sessionKey +
                " StartMsgId = " + startMsgId + " EndMsgId = " + endMsgId + " maxCount = " + maxCount);
        IMSocketManager.getInstance().sendRequest(reqhistory, seq, 65538, null);
    }

    @Override
    public void onHistoryResponse(ByteString byteString, int seq) throws InvalidProtocolBufferException {
        super.onHistoryResponse(byteString, seq);
        // remove, not get, so each entry serves one response and does not stay in the map. An
        // unknown or already used seq gives null, and both fields become -1.
        int[] request = mRequests.remove(seq);
        mHistoryId = request == null ? -1 : request[0];
        mHistoryType = request == null ? -1 : request[1];
        // Malformed bytes throw here, before the id and type are cleared.
        MsgMethodProto.LoadChatResponse history = MsgMethodProto.LoadChatResponse.parseFrom(byteString);
        Log.i(TAG + "-optionResponse", "getHistoryCount：" + history.getMsgsCount());
        List<MsgMethodProto.ChatMsg> historys = history.getMsgsList();
        List<Message> msgs = new ArrayList<>();

        String sessionKey = "";
        // With no known request, every message gets an empty session key.
        if (mHistoryId != -1 && mHistoryType != -1) {
            sessionKey = SessionKeyUtils.getSessionKey(mHistoryId, mHistoryType);
        }

            // The logged-in uid is read once. It decides each message's direction and which
            // senders get member records.
            long uid = IMLoginManager.getInstance().getUid();

            for (MsgMethodProto.ChatMsg msg : historys) {
                Message m = new Message();
                String type = msg.getContentType();
                MessageContent content = XmlTransform.getInstance().xmlToMessage(msg.getContent());
                // A content tag of notify overrides the server's content type, so such messages
                // map to NotifyMessage whatever type they were sent as.
                if (content.getTag().equals("notify")) {
                    type = "NotifyMessage";
                }

                m.setSessionKey(sessionKey);
                // With no known request mHistoryType is -1. Protobuf's valueOf for a number with
                // no enum constant returns null, so cType is null in that case.
                m.setcType((MsgMethodProto.CType.valueOf(mHistoryType)));

                if (uid == msg.getSenderUid()) {
                    m.setDirect(Message.Direct.SEND);
                } else {
                    m.setDirect(Message.Direct.RECEIVE);
                }
                m.setFromId(msg.getSenderUid());
                m.setContentType(Message.MessageType.toType(type));
                m.setContent(XmlTransform.getInstance().xmlToMessage(msg.getContent()));
                m.setMsgId(msg.getMsgId());
                m.setStatus(Message.Status.SUCCESS);
                m.setMsgTime(msg.getMsgTime());

                // Each audio message queues its voice download and is marked read at once. The
                // task gets the same Message object that is stored and posted below.
                if(m.getContentType() == Message.MessageType.AUDIO ){
                    DownloadVoiceFileThread downloadThread = new DownloadVoiceFileThread(m);
                    downloadThreadPool.execute(downloadThread);
                    m.setReadStatus(IMConstant.AUDIO_READED);
                }

                msgs.add(m);
            }
            // Sorts ascending by message id. The comparator compares the ids rather than
            // subtracting them, so long ids cannot overflow the int result. For ids 7 and 3,
            // compare(7, 3) returns 1, so 3 comes first.
            Collections.sort(msgs, new Comparator<Message>() {
                @Override
                public int compare(Message lhs, Message rhs) {
                    return lhs.getMsgId() == rhs.getMsgId() ? 0 : rhs.getMsgId() < lhs.getMsgId() ? 1 : -1;
                }
            });

        for (int i = 0; i < msgs.size(); i++) {
                Log.i(TAG + "-for", "message：" + msgs.get(i).toString());
                // Messages from the logged-in user leave the member table alone. Every other
                // message creates or refreshes its sender's record, once per message, in id order.
                if (msgs.get(i).getFromId() != uid) {
                    String nickName = "";
                    // A missing nickname, or the literal text null, falls back to 用户 plus the
                    // sender id; for example, sender 42 gives 用户42.
                    if (msgs.get(i).getContent().getNickName() != null && !msgs.get(i).getContent().getNickName().equals("null")) {
                        nickName = msgs.get(i).getContent().getNickName();
                    }else{
                        nickName = "用户" + msgs.get(i).getFromId();
                    }

                    IMMember member = IMContactsManager.getInstance().findMemberByUId(msgs.get(i).getFromId());
                    if (member != null) {
                        // Name, avatar and time are replaced only when this message is newer than
                        // the stored member time, so an older history page cannot overwrite a
                        // newer profile.
                        if (member.getMemberTime() < msgs.get(i).getMsgTime()) {
                            member.setMemberName(nickName);
                            member.setMemberAvatar(msgs.get(i).getContent().getPhoto());
                            member.setMemberTime(msgs.get(i).getMsgTime());
                        }
                        // Existing members get a tie only for group and chat-room sessions, but a
                        // new member below gets one for any session type.
                        if (mHistoryType == MsgMethodProto.CType.CTYPE_GROUP_VALUE || mHistoryType == MsgMethodProto.CType.CTYPE_CHATROOM_VALUE) {
                            putTie(member.getTieMap(), msgs.get(i).getContent().getTie());
                        }
                        IMContactsManager.getInstance().updataMember(member);
                    } else {
                        IMMember newMember = new IMMember();
                        newMember.setMemberName(nickName);
                        newMember.setMemberId(msgs.get(i).getFromId());
                        newMember.setMemberAvatar(msgs.get(i).getContent().getPhoto());
                        // A new member's time is set to the current time in seconds, not to the
                        // message time.
                        newMember.setMemberTime(System.currentTimeMillis() / 1000);

                        Map<Long, Integer> tiesMap = new HashMap<>();
                        putTie(tiesMap, msgs.get(i).getContent().getTie());
                        newMember.setTieMap(tiesMap);

                        IMContactsManager.getInstance().insertMember(newMember);
                    }

                }
            }
            // Cleared as this response is done.
            mHistoryType = -1;
            mHistoryId = -1;
            // Storage is skipped for an empty page, but the event is still posted.
            if (msgs.size() > 0) {
                IMMessageManager.getInstance().insertMessage(msgs);
            }

        // The event is posted sticky, so a subscriber that registers after this call still
        // receives the latest history list.
        EventBus.getDefault().postSticky(new HistoryEvent(msgs));
    }

    /**
     * Records tie under the pending history id. A tie that is not a decimal integer (a notice has
     * none) is skipped.
     */
    private void putTie(Map<Long, Integer> ties, String tie) {
        try {
            // The key is the session id of the response in progress, so this must run before that
            // id is reset to -1. A null tie also throws NumberFormatException and is skipped.
            ties.put((long) mHistoryId, Integer.parseInt(tie));
        } catch (NumberFormatException e) {
            Log.w(TAG, "tie is not numeric: " + tie);
        }
    }
}
