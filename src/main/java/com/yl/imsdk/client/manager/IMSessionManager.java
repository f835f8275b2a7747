/*
 * Keeps the local list of chat sessions (SessionWindow rows) in step with incoming messages and
 * with the server. Every read and write goes through one shared SessionDao owned by the singleton.
 * After login, onIMLoginOk first posts the stored sessions as a SessionEvent. It then asks the
 * server, on a worker thread, for recent contacts and multi-chat status. Both replies come back
 * through onSessionReceive, which turns the protobuf entries into SessionWindow objects, stores
 * them and posts them in another SessionEvent. Deleting a session sends a request to the server
 * from a worker thread and also removes the local row right away.
 */
package com.yl.imsdk.client.manager;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.R;
import com.yl.imsdk.client.dbs.dao.SessionDao;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.event.SessionEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the netty listener adapter so the socket layer can hand session responses to
 * onSessionReceive.
 */
public class IMSessionManager extends YLNettyListenerAdapter {
    private final String TAG = IMSessionManager.class.getSimpleName();
    /**
     * The single DAO used by every lookup, insert, update and delete in this class, so all callers
     * share one view of the session table.
     */
    private  SessionDao mSessionDao = new SessionDao();
    //单例
    private static volatile IMSessionManager mInstance = null;

    private IMSessionManager() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock on later calls, and the volatile
     * field makes the fully built instance visible to other threads.
     */
    public static IMSessionManager getInstance() {
        if (mInstance == null) {
            synchronized (IMSessionManager.class) {
                if (mInstance == null) {
                    mInstance = new IMSessionManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void doOnStart() {

    }

    /**
     * 将缓存清空
     */
    @Override
    public void reset() {
        uninit();
    }

    /**
     * 重新建立了连接之后，重新加载会话列表信息
     * 最近联系人信息
     */

    public void onIMLoginOk(){
        // The stored sessions are posted before the server sync starts, so subscribers get the
        // cached list first and the fresh list later from onSessionReceive.
        init();
        //值包含最新联系人的基本信息
        EventBus.getDefault().postSticky(new SessionEvent(mSessionDao.getAllSessionWindowsFromDB()));
        //最后一次获取联系人信息的时间
        long startTime = mSessionDao.getMaxTimeFromDB();
        // Converts milliseconds to seconds by integer division, so 5,999 ms becomes 5.
        long endTime = System.currentTimeMillis() / 1000;
        //加载联系人
        getSessionWindows(startTime, endTime, 50);
    }

    public void uninit() {
    }
    /**
     * 初始化手机本地会话
     */
    public void init() {

    }

    public List<SessionWindow> getAllChatWindows() {
        return mSessionDao.getAllSessionWindowsFromDB();
    }

    /**
     * 从本地数据库里获取SessionWindow
     *
     * @param sessionKey
     * @return
     */
    public SessionWindow getLocalSessionWindow(String sessionKey) {
        return mSessionDao.getSessionBySessionKey(sessionKey);
    }

    /**
     * Unlike findSessionWindow, this never hands back null for a missing row: it builds a window
     * from the message itself and inserts it before returning.
     */
    public SessionWindow getSessionWindowByKey(Message message) {
        SessionWindow win = getLocalSessionWindow(message.getSessionKey());

        if (win == null) {
            Log.i(TAG, "找不到chatWindow,新插入一个 sessionKey:" + message.getSessionKey());
            //找不到，说明是没收到联系人信息， 走了一个新建
            win = getNewSession(message);
            //存入数据库
            mSessionDao.insertSession(win);
        }
        return win;
    }


        /**
         * Plain lookup that returns null when no row matches the key and creates nothing.
         */
        public SessionWindow findSessionWindow(String key) {
        return getLocalSessionWindow(key);
    }

    /**
     * 如果收到的信息没有携带联系人信息，也就是说新本地没有该会话，此时创建一个新的会话
     *
     * @param sessionKey
     * @return
     */
    public SessionWindow getSessionWindowByKey(String sessionKey) {
        //在本地数据库里寻找会话
        SessionWindow win = getLocalSessionWindow(sessionKey);
        if (win == null) {
            Log.i(TAG, "找不到chatWindow,新插入一个 sessionKey:" + sessionKey);
            //没找到，说明是收到了壳信息，没收到联系人信息， 越过了建联系人的步骤，直接去塞信息
            win = getNewSession(sessionKey);
            // Stays null when the switch matches no case, or when a user-type contact is not in
            // the contacts cache.
            String sessionName = null;
            //判断该会话是新建立的组还是用户
            long id = SessionKeyUtils.getSessionId(sessionKey);
            switch (win.getType()) {
                // A user session takes its name from the cached member and has no fallback name.
                case MsgMethodProto.CType.CTYPE_USER_VALUE: {
                    IMMember contact = IMContactsManager.getInstance().findMemberByUId(id);
                    if (contact != null) {
                        sessionName = contact.getMemberName();
                    }
                    break;
                }
                case MsgMethodProto.CType.CTYPE_CS_VALUE:
                    // A customer-service session looks up the member with the fixed uid 3 rather
                    // than the key's id. If that member is missing, the name falls back to "用户"
                    // plus the id, so id 42 gives "用户42".
                    IMMember contact = IMContactsManager.getInstance().findMemberByUId(3L);
                    if (contact != null) {
                        sessionName = contact.getMemberName();
                    }
                    else {
                        sessionName = "用户" + id;
                    }
                    break;
                case MsgMethodProto.CType.CTYPE_GROUP_VALUE:
                case MsgMethodProto.CType.CTYPE_CHATROOM_VALUE: {

                    // Group and chatroom sessions are resolved by both type and id. If no group is
                    // found, the name falls back to "群" plus the id, e.g. "群7".
                    IMGroup gi = IMGroupManager.getInstance().findGroupByGIdAndGType(win.getType(), id);
                    if (gi != null) {
                        sessionName = gi.getGroupName();
                    }
                    else {
                        sessionName = "群" + id;
                    }
                    break;
                }
            }

            win.setName(sessionName);
            //主动创建一个chatWindow，插入本地会话列表
            mSessionDao.insertSession(win);
        }
        return win;
    }

    /***
     * 通过联系人信息创建一个新的会话对象
     * @param sessionKey
     * @return
     */
    private SessionWindow getNewSession(String sessionKey) {
        // Builds a window from the key alone. It carries no message data, unread count or name;
        // the String overload of getSessionWindowByKey sets the name afterwards.
        SessionWindow session = new SessionWindow();
        session.setSessionKey(sessionKey);
        int type = SessionKeyUtils.getSessionType(sessionKey);
        // For discuss and group keys, the pinned flag is copied from the group cache when the
        // group is known; otherwise the default is kept.
        if (type == SessionKeyUtils.DISCUSS || type == SessionKeyUtils.GROUP) {
            IMGroup groupInfo = IMGroupManager.getInstance().findGroupByGroupImId(SessionKeyUtils.getSessionId(sessionKey));
            if (groupInfo != null)
                session.setIsTop(groupInfo.getIsTop());
        }
        session.setType(SessionKeyUtils.getSessionType(sessionKey));
        return session;
    }

    /***
     * 通过信息创建一个新的会话对象，且将内容填充到新创建的窗口
     * @param userMessage
     * @return
     */
    private SessionWindow getNewSession(Message userMessage) {
        SessionWindow session = new SessionWindow();
        session.setSessionKey(userMessage.getSessionKey());
        session.setType(SessionKeyUtils.getSessionType(userMessage.getSessionKey()));
        // The incoming message becomes both the acknowledged and the last message id, and its time
        // becomes the window time.
        session.setAckedMsgId(userMessage.getMsgId());
        session.setMsgTime(userMessage.getMsgTime());
        session.setLastMsgId(userMessage.getMsgId());
        // The preview text is rendered by XmlTransform from the content type and the raw content,
        // and the type's enum name is stored next to it.
        session.setLastMsgContent(XmlTransform.getInstance().showSimpleContent(userMessage.getContentType(),userMessage.getContent()));
        session.setLastMsgContentType(userMessage.getContentType().name());
        int type = SessionKeyUtils.getSessionType(userMessage.getSessionKey());
        if (type == SessionKeyUtils.DISCUSS || type == SessionKeyUtils.GROUP) {
            IMGroup groupInfo = IMGroupManager.getInstance().findGroupByGroupImId(SessionKeyUtils.getSessionId(userMessage.getSessionKey()));
            if (groupInfo != null)
                session.setIsTop(groupInfo.getIsTop());
        }
        return session;
    }

    /**
     * 更新SessionWindow的未读数等数据，并返回新的SessionWindow
     *
     * @param userMessage
     * @return
     */
    public SessionWindow updateSessionWindow(Message userMessage) {
        // A missing window is built from the message, starts with an unread count of 1 and is
        // inserted. An existing one has its last-message fields overwritten from the message and
        // is written back with updateSession.
        String winKey = userMessage.getSessionKey();

        SessionWindow win = mSessionDao.getSessionBySessionKey(winKey);
        if (win == null) {
            win = getNewSession(userMessage);
            win.setUnreadMsgCount(1);
            insertSession(win);

        } else {
            win.setUnreadMsgCount(win.getUnreadMsgCount() + 1);
            win.setLastMsgId(userMessage.getMsgId());
            win.setLastMsgContent(XmlTransform.getInstance().showSimpleContent(userMessage.getContentType(),userMessage.getContent()));
            win.setMsgTime(userMessage.getMsgTime());
            win.setAckedMsgId(userMessage.getMsgId());
            win.setLastMsgContentType(userMessage.getContentType().name());
            win.setUnreadMsgCount(0);
            updateSession(win);
        }

        return win;
    }


    //删除会话
    public void deleteContactRequest(final String sessionKey) {
        // Runs on a new thread so the socket send does not block the caller. The key is split into
        // its contact id and contact type for the request.
        new Thread(new Runnable() {

            @Override
            public void run() {
                int sessionType = SessionKeyUtils.getSessionType(sessionKey);
                long sessionId = SessionKeyUtils.getSessionId(sessionKey);

                MsgMethodProto.DeleteContactRequest reqDeleteSession = MsgMethodProto.DeleteContactRequest.newBuilder().setCid(sessionId).setCtype(sessionType).build();
                Log.i(TAG, "Request : DeleteContactRequest, sessionKey = " + sessionKey);
                System.out.println("Request : DeleteContactRequest, sessionKey = " + sessionKey);
                // Passes fixed numeric arguments to sendRequest together with a null last
                // argument.
                IMSocketManager.getInstance().sendRequest(reqDeleteSession, 0, 65541, null);
            }
        }).start();
    }

    // 最近链接人
    public void getSessionWindows(final long statrTime, final long endTime, final int maxCount) {
        // Sends two requests: recent contacts within the time window, and an empty multi-chat
        // status request. The replies reach onSessionReceive with isMUC false and true
        // respectively.
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println("====加载最近会话开始======");
                MsgMethodProto.GetRecentContactsRequest reqContact = MsgMethodProto.GetRecentContactsRequest.newBuilder().setStartTime(statrTime).setEndTime(endTime).setMaxCount(maxCount).build();
                MsgMethodProto.GetMultiChatStatusRequest reqMultiChat = MsgMethodProto.GetMultiChatStatusRequest.newBuilder().build();
                Log.i(TAG, "Request : RecentContactsRequest, statrTime = " + statrTime+" endTime = "+endTime+" maxCount = "+maxCount);
                System.out.println("Request : RecentContactsRequest, statrTime = " + statrTime+" endTime = "+endTime+" maxCount = "+maxCount);
                //向后台请求这段时间内有新消息的联系人列表
                IMSocketManager.getInstance().sendRequest(reqContact, 3, 65537, null);
                IMSocketManager.getInstance().sendRequest(reqMultiChat, 3, 65540, null);
            }
        }).start();
    }


    @Override
    public void onSessionReceive(ByteString b, boolean isMUC) throws InvalidProtocolBufferException {
        // isMUC selects the response type to parse. A payload that does not match it makes
        // parseFrom throw InvalidProtocolBufferException to the caller.
        super.onSessionReceive(b, isMUC);
        List<SessionWindow> sessionList = new ArrayList<>();
        if (isMUC) {
            MsgMethodProto.GetMultiChatStatusResponse multiChatSession = MsgMethodProto.GetMultiChatStatusResponse.parseFrom(b);
            System.out.println(TAG + "MultiChatResponsect.getStatusCount()：" + multiChatSession.getStatusCount());

            if (multiChatSession.getStatusCount() > 0) {
                List<MsgMethodProto.GetMultiChatStatusResponse.Status> contactsList = multiChatSession.getStatusList();
                for (MsgMethodProto.GetMultiChatStatusResponse.Status contact: contactsList) {
                    // This branch keeps only entries whose type is not user, customer service,
                    // system account or system. The other branch drops group, chatroom and
                    // broadcast entries, so each kind of session is filled from one response.
                    if (contact.getCtype() !=  MsgMethodProto.CType.CTYPE_USER_VALUE && contact.getCtype() !=  MsgMethodProto.CType.CTYPE_CS_VALUE
                            && contact.getCtype() !=  MsgMethodProto.CType.CTYPE_SYSTEM_ACCOUNT_VALUE && contact.getCtype() !=  MsgMethodProto.CType.CTYPE_SYSTEM_VALUE) {
                        System.out.println(TAG + "MultiChatResponsect.getContentType()：" + contact.getContentType());
                        System.out.println(TAG +"MultiChatResponse"+ "ct.getCid()：" + contact.getCid());
                        System.out.println(TAG + "MultiChatResponse联系人类型ct.getCtype()：" + contact.getCtype());
                        System.out.println(TAG + "MultiChatResponsect.getContent()：" + contact.getContent());
                        System.out.println(TAG +"MultiChatResponse"+ "ct.getMsgTime()：" + contact.getMsgTime());

                        if (contact.getContent().contains("send_msg"))
                            System.out.println(TAG + "get Notify Message = " + contact.getContent());

                        String type = contact.getContentType();
                        // The content type "群消息" is stored as "NotifyMessage" and the preview is
                        // rendered with that replacement.
                        if(contact.getContentType().equals("群消息")) {
                            type = "NotifyMessage";
                        }

                        SessionWindow sw = new SessionWindow();
                        sw.setType(contact.getCtype());
                        sw.setSessionKey(SessionKeyUtils.getSessionKey(contact.getCid(), contact.getCtype()));
                        sw.setAckedMsgId(contact.getAckedMsgId());
                        sw.setLastMsgId(contact.getLastMsgId());
                        sw.setMsgTime(contact.getMsgTime());
                        sw.setLastMsgContentType(type);
                        sw.setLastMsgContent(XmlTransform.getInstance().showSimpleContent(type,contact.getContent()));
                        // The unread count is the gap between the last and the acknowledged
                        // message ids, cast to int; for example last 120 and acked 115 give 5.
                        sw.setUnreadMsgCount((int) (contact.getLastMsgId() - contact.getAckedMsgId()));
                        sessionList.add(sw);
                    }
                }
            }
        }
        else {
            MsgMethodProto.GetRecentContactsResponse chatSeesion = MsgMethodProto.GetRecentContactsResponse.parseFrom(b);
            System.out.println(TAG + "RecentContactsResponsect.getContactsCount()：" + chatSeesion.getContactsCount());

            if (chatSeesion.getContactsCount() > 0) {
                List<MsgMethodProto.GetRecentContactsResponse.Contact> contactsList = chatSeesion.getContactsList();
                for (MsgMethodProto.GetRecentContactsResponse.Contact contact: contactsList) {
                    if (contact.getCtype() !=  MsgMethodProto.CType.CTYPE_GROUP_VALUE && contact.getCtype() !=  MsgMethodProto.CType.CTYPE_CHATROOM_VALUE
                            && contact.getCtype() !=  MsgMethodProto.CType.CTYPE_BROADCAST_VALUE) {
                        System.out.println(TAG + "ContactsResponsect.getContentType()：" + contact.getContentType());
                        System.out.println(TAG +"ContactsResponse"+ "ct.getCid()：" + contact.getCid());
                        System.out.println(TAG + "ContactsResponse联系人类型ct.getCtype()：" + contact.getCtype());
                        System.out.println(TAG + "ContactsResponsect.getContent()：" + contact.getContent());
                        System.out.println(TAG +"ContactsResponse"+ "ct.getMsgTime()：" + contact.getMsgTime());

                        long cid = contact.getCid();

                        String contentType = contact.getContentType();
                        String windowName = "";
                        // Notify entries whose content fails isTcMessage are skipped. Contact ids
                        // 0, 1 and 2 get the content type "system" and a localized window name;
                        // any other id keeps the server content type and an empty name.
                        if (contact.getCtype() == SessionKeyUtils.NOTIFY) {
                            if (!XmlTransform.getInstance().isTcMessage(contact.getContent())){
                                System.out.println(TAG + "系统消息格式不对，排除!");
                                continue;
                            }
                            switch ((int) cid) {
                                case 0:
                                    contentType = "system";
                                    windowName = ctx.getString(R.string.dynamic_message);
                                    break;
                                case 1:
                                    contentType = "system";
                                    windowName = ctx.getString(R.string.friend);
                                    break;
                                case 2:
                                    contentType = "system";
                                    windowName = ctx.getString(R.string.system_message);
                                    break;
                            }
                        } else if (contact.getCtype() == SessionKeyUtils.CS) {
                            // Customer-service sessions get a fixed localized name instead of one
                            // looked up from a contact.
                            windowName = ctx.getString(R.string.cs_message);
                        }
                        // User sessions whose contact id equals the logged-in uid are dropped, so
                        // a chat with oneself never appears in the list.
                        if (contact.getCtype() == SessionKeyUtils.USER && cid == IMLoginManager.getInstance().getUid()) {
                            System.out.println(TAG + "自己发给自己的消息，排除!");
                            continue;
                        }

                        SessionWindow sw = new SessionWindow();
                        sw.setType(contact.getCtype());
                        sw.setSessionKey(SessionKeyUtils.getSessionKey(cid, contact.getCtype()));
                        sw.setAckedMsgId(contact.getAckedMsgId());
                        sw.setMsgTime(contact.getMsgTime());
                        sw.setLastMsgId(contact.getLastMsgId());
                        sw.setLastMsgContentType(contentType);
                        sw.setLastMsgContent(XmlTransform.getInstance().showSimpleContent(contentType,contact.getContent()));
                        // Same id-gap rule as the multi-chat branch: 200 last and 200 acked give 0
                        // unread.
                        sw.setUnreadMsgCount((int) (contact.getLastMsgId() - contact.getAckedMsgId()));
                        // Only notify and customer-service windows get a name here. Other windows
                        // are inserted without one.
                        if (contact.getCtype() ==  SessionKeyUtils.NOTIFY ||
                                contact.getCtype() ==  SessionKeyUtils.CS ) {// 系统消息特殊处理
                            sw.setName(windowName);
                        }
                        sessionList.add(sw);
                    }
                }
            }
        }
        // Rows are inserted only when something survived the filters, but the event below is
        // posted even for an empty list.
        if (sessionList.size() > 0) {
            //先读进去数据库
           getInstance().insertSession(sessionList);
        }
        //通知收到的最近联系人列表
        EventBus.getDefault().postSticky(new SessionEvent(sessionList));
    }


    /**
     * Thin wrappers over the DAO, so other classes persist sessions through this manager.
     */
    public void insertSession(SessionWindow sessionWindow){
        mSessionDao.insertSession(sessionWindow);
    }
    public void  insertSession(List<SessionWindow> sessions){
        mSessionDao.insertSession(sessions);
    }
    public void updateSession(SessionWindow sessionWindow){
        mSessionDao.updateSession(sessionWindow);
    }

    /**
     * 删除功能，先发送删除请求给服务器，再从本地数据库删除
     * @param sessionKey
     */
    public void deleteSessionBySessionKey(String sessionKey){
        //删除会话的请求操作，
        deleteContactRequest(sessionKey);
        //在数据库中删除
        mSessionDao.deleteConversationBySessionKey(sessionKey);
    }
    /**
     * Walks every stored session. Whatever type is passed, the loop acts on group-type keys: it
     * sends a server delete for each one and sets the cached group's state to 1. It then deletes
     * the rows of the given type.
     */
    public void deleteConversationBySessionType(int type){
        //先更新群信息与删除会话
        List<SessionWindow> ks = IMSessionManager.getInstance().getAllChatWindows();
        //获取所有会话
        for (int i = 0; i < ks.size(); i++)
        {
            //逐个遍历所有会话
            SessionWindow k = ks.get(i);
            // The key is parsed twice below: once for its type, to pick groups, and once for its
            // id, to find the group.
            String key = k.getSessionKey();
            //判断类型是否为群组，如果是则要更新数据库中群组状态
            if (SessionKeyUtils.GROUP == SessionKeyUtils.getSessionType(key)) {

                // Each matching session sends its delete request on its own new thread, so these
                // requests run concurrently with the loop and with the final database delete.
                IMSessionManager.getInstance().deleteContactRequest(key);
                IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(SessionKeyUtils.getSessionId(key));
                //如果存在此群组
                if (group != null)
                {
                    group.setGroupState(1);
                    // Saved only when the group exists in the group manager's cache; otherwise the
                    // session is still deleted, but no group state changes.
                    IMGroupManager.getInstance().updataGroup(group);
                }
            }
        }
        // The DAO receives the session type as a string, e.g. type 2 is passed as "2".
        mSessionDao.deleteConversationBySessionType(String.valueOf(type));
    }
}
