/*
 * Runs the float window's chat page for the session that FloatView.SESSION_KEY holds when onCreat
 * is called. onCreat caches the key, the session, its id and its type, binds the list to a
 * ChatWindowAdapter, sets the title and buttons, loads the latest messages and marks the session
 * read. MessageEvents and SendCardEvents arrive through the EventBus only while the page's view is
 * attached, and only the most recently created ChatWindow stays registered. Group actions and the
 * guild card are requested from the host app's main screen by reflection.
 */
package ly.windowview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMUnreadMsgManager;
import com.yl.imsdk.client.utils.Identifier;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.entity.TextMessageContent;
import com.yl.imsdk.common.event.MessageEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;

import java.util.Collections;
import java.util.List;

import ly.adapter.ChatWindowAdapter;
import ly.base.BaseWindow;
import ly.data.SendCardEvent;
import ly.floatwindow.FloatView;

import tools.Utils;

/**
 * The chat of the float window with the session FloatView.SESSION_KEY: its messages, a text input
 * and send, the guild card and pictures. A message in CREATE state is sent by the adapter when its
 * row is bound. In a group the avatar menu gags and removes members through the app.
 */
public class ChatWindow extends BaseWindow {
    /**
     * The number of stored messages loaded when the page opens.
     */
    private static final int PAGE_COUNT = 20;
    /**
     * Resolved by name at run time in callApp; if the class or method cannot be found, the call
     * only logs an exception.
     */
    private static final String APP_SCREEN = "com.miverix.lulu.view.main.NavigatorActivity";

    /** The latest chat; a new one takes its place on the event bus. */
    private static ChatWindow current;

    private ListView mListView;
    private EditText mEtInput;
    private ChatWindowAdapter mAdapter;
    private SessionWindow mSessionWindow;
    private String mSessionKey;
    /**
     * The peer id taken from the key: a group IM id for group chats, otherwise a member uid.
     */
    private long mSessionId;
    /**
     * The session type from the key; it decides the group-only steps and each message's cType.
     */
    private int mSessionType;

    public ChatWindow(FloatView context, View view) {
        super(context, view);
    }

    public ListView getmListView() {
        return mListView;
    }

    /** The chat hears new messages and cards while its view is on the screen. */
    private final View.OnAttachStateChangeListener onScreen = new View.OnAttachStateChangeListener() {
        // Registration follows attachment, so events posted while the page is off screen don't
        // reach it.
        @Override
        public void onViewAttachedToWindow(View v) {
            EventBus.getDefault().register(ChatWindow.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            EventBus.getDefault().unregister(ChatWindow.this);
        }
    };

    public void onCreat() {
        // Detaches the previous chat from the bus and from its view's attach callbacks, so it
        // can't register again when its view comes back.
        if (current != null) {
            current.view.removeOnAttachStateChangeListener(current.onScreen);
            EventBus.getDefault().unregister(current);
        }
        current = this;
        // The key is copied once; later changes to FloatView.SESSION_KEY don't change the session
        // of this page.
        mSessionKey = FloatView.SESSION_KEY;
        mSessionWindow = IMSessionManager.getInstance().getSessionWindowByKey(mSessionKey);
        mSessionId = SessionKeyUtils.getSessionId(mSessionKey);
        mSessionType = SessionKeyUtils.getSessionType(mSessionKey);

        mListView = (ListView) view.findViewById(Utils.getResourceId(context, "lv_chat", null));
        mEtInput = (EditText) view.findViewById(Utils.getResourceId(context, "et_chat_input", null));
        mAdapter = new ChatWindowAdapter(this, context, mSessionWindow);
        mListView.setAdapter(mAdapter);

        initTitle();
        initListener();
        loadMessages();
        // Only group sessions ask the app; a failing call is only logged, and the page opens
        // anyway.
        if (SessionKeyUtils.isMuc(mSessionType)) {
            // the app tells the adapter whether this user may gag or remove members, and who is gagged
            callApp("hasGroupBanned", new Class<?>[]{ChatWindowAdapter.class}, mAdapter);
            callApp("GetGagList", new Class<?>[]{ChatWindowAdapter.class}, mAdapter);
        }
        view.addOnAttachStateChangeListener(onScreen);
        // Adding the listener does not report an attachment that already happened, so a view
        // already on screen is registered here directly.
        if (view.isAttachedToWindow()) {
            EventBus.getDefault().register(this);
        }
    }

    private void initTitle() {
        String name = mSessionWindow.getName();
        // A stored group or contact name replaces the session's own name when one is found.
        if (SessionKeyUtils.isMuc(mSessionType)) {
            IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(mSessionId);
            if (group != null) {
                name = group.getGroupName();
            }
        } else {
            IMMember member = IMContactsManager.getInstance().findMemberByUId(mSessionId);
            if (member != null) {
                name = member.getMemberName();
            }
        }
        ((TextView) view.findViewById(Utils.getResourceId(context, "tv_chat_title", null))).setText(name);
    }

    private void initListener() {
        view.findViewById(Utils.getResourceId(context, "btn_chat_send", null)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEtInput.getText().toString();
                // Blank or whitespace-only input sends nothing and leaves the field as it is.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                mEtInput.setText("");
                addAndShow(buildTextForSend(text));
            }
        });
        view.findViewById(Utils.getResourceId(context, "iv_chat_card", null)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the app asks the server for the user's guild card and posts it as a SendCardEvent
                callApp("sendFloatCardMessage", new Class<?>[]{Context.class}, context);
            }
        });
        view.findViewById(Utils.getResourceId(context, "iv_chat_photo", null)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatView.show(context, FloatView.class, 104);
            }
        });
    }

    /**
     * The stored messages, oldest first; the read mark moves to the session's last message.
     */
    private void loadMessages() {
        // Fetches up to PAGE_COUNT messages; after the reverse the newest is last, which is where
        // refreshSelectLast scrolls.
        List<Message> messages = IMMessageManager.getInstance().getMessageByKeyAndCount(mSessionKey, PAGE_COUNT);
        Collections.reverse(messages);
        mAdapter.reset(messages);
        mAdapter.refreshSelectLast();
        // Marks up to the session's last message id, not the last one loaded.
        markRead(mSessionWindow.getLastMsgId());
    }

    private void markRead(long msgId) {
        // Ids below 1 are ignored, so a session whose last id is 0 keeps its read state.
        if (msgId < 1) {
            return;
        }
        // The read mark goes to the message store, the unread counter and the session window. The
        // session is then saved with zero unread, which hides the badge in MessageWindowAdapter.
        IMMessageManager.getInstance().setRead(mSessionId, msgId, mSessionType);
        IMUnreadMsgManager.getInstance().setRead(mSessionKey);
        mSessionWindow.setAckedMsgId(msgId);
        mSessionWindow.setUnreadMsgCount(0);
        IMSessionManager.getInstance().updateSession(mSessionWindow);
    }

    private Message buildTextForSend(String text) {
        Message msg = new Message();
        msg.setMsgId(Identifier.timeId());
        msg.setcType(MsgMethodProto.CType.valueOf(mSessionType));
        msg.setDirect(Message.Direct.SEND);
        msg.setStatus(Message.Status.CREATE);
        msg.setMsgTime((int) (System.currentTimeMillis() / 1000));
        msg.setUnread(true);
        msg.setContentType(Message.MessageType.TEXT);
        msg.setSessionKey(mSessionKey);
        msg.setFromId(IMLoginManager.getInstance().getUid());
        msg.setContent(new TextMessageContent(text));
        return msg;
    }

    private void addAndShow(Message message) {
        // A message with id 0, such as a card from the app, gets a fresh time-based id; text built
        // here already has one.
        if (message.getMsgId() == 0) {
            message.setMsgId(Identifier.timeId());
        }
        mAdapter.addMessage(message);
        mAdapter.refreshSelectLast();
    }

    /** Calls a public method of the app's main screen, which the float window knows by name only. */
    private void callApp(String method, Class<?>[] types, Object... args) {
        try {
            // The method runs on a new instance created by reflection, not on the running screen.
            Class<?> myClass = Class.forName(APP_SCREEN);
            myClass.getMethod(method, types).invoke(myClass.newInstance(), args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        // Only received messages of this session are added; the page's own sends are already shown
        // by addAndShow.
        if (mSessionKey.equals(message.getSessionKey()) && message.getDirect() == Message.Direct.RECEIVE) {
            mAdapter.addMessage(message);
            mAdapter.refreshSelectLast();
            // Each received message moves the read mark forward while the page is attached.
            markRead(message.getMsgId());
        }
    }

    public void onEventMainThread(SendCardEvent event) {
        // The event is removed from the bus's sticky events before the session check, including
        // when it belongs to another chat.
        EventBus.getDefault().removeStickyEvent(event);
        // A card for another session is not shown on this page.
        if (mSessionKey.equals(event.getMessage().getSessionKey())) {
            addAndShow(event.getMessage());
        }
    }
}
