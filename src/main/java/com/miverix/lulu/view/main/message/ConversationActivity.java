/*
 * Runs one chat screen. afterCreate resolves the session key into an id, a type and a session
 * window, then calls initTitle, initInput, loadMessages and checkGroupPower in that order, because
 * checkGroupPower needs the group id that initTitle looks up. Outgoing text, voice and picked
 * images are built here and passed through addAndShow. New messages, history replies and picked
 * images arrive through onEventMainThread, and every path that shows fresh messages ends in
 * markRead. Two static fields are shared by all instances: NEED_CLOSE, checked on resume, and
 * uiHandler, which follows the handler of the screen that was resumed last.
 */
package com.miverix.lulu.view.main.message;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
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
import com.yl.imsdk.common.entity.ImageItem;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.entity.TextMessageContent;
import com.yl.imsdk.common.event.HistoryEvent;
import com.yl.imsdk.common.event.MessageEvent;
import com.yl.imsdk.common.event.RefreshEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.DeleteMemberAction;
import com.miverix.lulu.data.action.sociaty.GagAction;
import com.miverix.lulu.data.action.sociaty.GagMemberAction;
import com.miverix.lulu.data.action.sociaty.PowerCodesAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.GagMemberModel;
import com.miverix.lulu.event.SelectEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsUpdateActivity;
import com.miverix.lulu.view.main.message.adapter.ConversationAdapter;
import com.miverix.lulu.view.main.message.fragment.DiscussInfoFragment;
import com.miverix.lulu.view.main.message.fragment.GroupInfoFragment;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.message.handler.AudioRecordHandler;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The chat screen of one conversation, opened with the session key under "chat_session_key"
 * (1:1, customer service, guild group or discussion). It shows the stored messages, asks the IM
 * server for the ones missing, marks them read, and sends text, emoji, images (from
 * PickPhotoActivity) and voice. The info screens of a group or discussion set NEED_CLOSE when
 * the user left it, and the chat then closes when it comes back.
 */
public class ConversationActivity extends AbsUpdateActivity implements ConversationAdapter.ClickAvatarListener {

    /**
     * Static so the info screens can set it without a reference to this activity. Both afterCreate
     * and onResume reset it, so one set flag closes only one chat.
     */
    public static boolean NEED_CLOSE = false;

    /**
     * Serves both as the number of stored messages shown on open and as the widest id range asked
     * from the server.
     */
    private static final int PAGE_COUNT = 20;
    /**
     * Power names that are looked for as substrings of the single power-code string the server
     * returns.
     */
    private static final String POWER_GAG = "Sociaty_Group_Manage_BanSpeak";
    private static final String POWER_REMOVE = "Sociaty_Member_Remove";

    /**
     * Static so getUiHandler can hand it out without an activity reference. It holds the handler
     * of the last resumed instance, or null once that instance is destroyed.
     */
    private static Handler uiHandler;
    private Handler mHandler;

    private Logger logger = Logger.getLogger(ConversationActivity.class);

    private ListView mListView;
    private EditText mEtInput;
    private GridView mGvEmo;
    private TextView mBtnRecord;
    private ConversationAdapter mAdapter;
    private SessionWindow mSessionWindow;
    private String mSessionKey;
    private long mSessionId;
    private int mSessionType;
    /**
     * Stays 0 unless initTitle finds the group for a group or discussion session. When it is 0,
     * checkGroupPower skips both of its requests.
     */
    private long mGroupId;

    private AudioRecordHandler mRecorder;
    /**
     * The file of the recording in progress; stopRecord reads it to build the voice message.
     */
    private String mAudioPath;

    public static Handler getUiHandler() {
        return uiHandler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Without this reset, a flag left set by an earlier chat would close this new screen on
        // its first resume.
        NEED_CLOSE = false;
        // Created on the main thread, so stopRecord also runs there when the message arrives.
        mHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                // 4: the recorder reached its time limit
                if (msg.what == 4) {
                    stopRecord();
                }
            }
        };
        mSessionKey = getIntent().getStringExtra("chat_session_key");
        mSessionWindow = IMSessionManager.getInstance().getSessionWindowByKey(mSessionKey);
        // Both the id and the type are parsed from the key. mSessionWindow is used without a null
        // check in initTitle and loadMessages, so the key must name a known session.
        mSessionId = SessionKeyUtils.getSessionId(mSessionKey);
        mSessionType = SessionKeyUtils.getSessionType(mSessionKey);

        mListView = (ListView) findViewById(R.id.lv_conversation);
        mEtInput = (EditText) findViewById(R.id.et_chat_input);
        mGvEmo = (GridView) findViewById(R.id.gv_chat_emo);
        mBtnRecord = (TextView) findViewById(R.id.btn_chat_record);
        mAdapter = new ConversationAdapter(this, this, mSessionWindow);
        mAdapter.setClickAvatarListener(this);
        mListView.setAdapter(mAdapter);

        // The order matters: initTitle sets mGroupId, which checkGroupPower reads last.
        initTitle();
        initInput();
        loadMessages();
        checkGroupPower();
    }

    public ListView getListView() {
        return mListView;
    }

    private void initTitle() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The group's or member's name replaces the window name when one is found. An empty result
        // falls back to the session id, so session 42 with no name is titled "42".
        String name = mSessionWindow.getName();
        final Bundle info;
        // This branch covers groups and discussions. Discussion info opens by the IM id, while
        // group info opens by the group id found here, which stays 0 if no group is found.
        if (SessionKeyUtils.isMuc(mSessionType)) {
            IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(mSessionId);
            if (group != null) {
                name = group.getGroupName();
                mGroupId = group.getGroupId();
            }
            info = mSessionType == SessionKeyUtils.DISCUSS
                    ? new BundleWidth().with("targetClass", DiscussInfoFragment.class)
                    .with("ARGS_DISCUSS_IM_ID", mSessionId).get()
                    : new BundleWidth().with("targetClass", GroupInfoFragment.class)
                    .with("ARGS_GROUP_ID", mGroupId).get();
        } else if (mSessionType == SessionKeyUtils.USER) {
            IMMember member = IMContactsManager.getInstance().findMemberByUId(mSessionId);
            if (member != null) {
                name = member.getMemberName();
            }
            info = new BundleWidth().with("targetClass", UserDetailFragment.class)
                    .with("ARGS_MEMBER_ID", mSessionId).get();
        } else {
            // Any other session type, such as customer service, gets no info button.
            info = null;
        }
        title.setText(TextUtils.isEmpty(name) ? String.valueOf(mSessionId) : name);
        View right = findViewById(R.id.right_img1);
        if (info != null) {
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, info);
                }
            });
        } else {
            right.setVisibility(View.GONE);
        }
    }

    private void initInput() {
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEtInput.getText().toString();
                // Whitespace-only text is ignored, but non-blank text is sent untrimmed, spaces
                // included.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                mEtInput.setText("");
                addAndShow(buildTextForSend(text));
            }
        });
        findViewById(R.id.iv_chat_emo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGvEmo.setVisibility(mGvEmo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.iv_chat_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The picker lets the user tick at most 9 photos. They come back as a SelectEvent
                // handled in onEventMainThread.
                bundle.putInt("left_count", 9);
                JumpToActivity.jumpTo(mContext, PickPhotoActivity.class, bundle);
            }
        });
        findViewById(R.id.iv_chat_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between voice and text input: showing the record button hides the text
                // box, and the other way round.
                boolean voice = mBtnRecord.getVisibility() != View.VISIBLE;
                mBtnRecord.setVisibility(voice ? View.VISIBLE : View.GONE);
                mEtInput.setVisibility(voice ? View.GONE : View.VISIBLE);
            }
        });
        mBtnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    stopRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cancelRecord();
                }
                // Consuming every event keeps the button receiving the ACTION_UP or ACTION_CANCEL
                // that ends a recording started on ACTION_DOWN.
                return true;
            }
        });

        final int[] emoIds = Emoparser.getInstance(mContext).getResIdList();
        mGvEmo.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emoIds.length;
            }

            @Override
            public Object getItem(int position) {
                return emoIds[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells can be cast straight to ImageView because every cell this adapter
                // makes is one.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(mContext);
                view.setImageResource(emoIds[position]);
                return view;
            }
        });
        mGvEmo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped resource id back to its phrase and inserts that phrase's emoji
                // span at the cursor. getSelectionStart gives -1 when the box has no cursor, and
                // Math.max turns that into 0, the start of the text.
                String phrase = Emoparser.getInstance(mContext).getIdPhraseMap().get(emoIds[position]);
                mEtInput.getText().insert(Math.max(mEtInput.getSelectionStart(), 0),
                        Emoparser.getInstance(mContext).emoCharsequence(phrase));
            }
        });
    }

    /**
     * Shows the stored messages, oldest first, and asks the server for the ones after the newest
     * stored message up to the session's last id (they come back as a HistoryEvent).
     */
    private void loadMessages() {
        List<Message> messages = IMMessageManager.getInstance().getMessageByKeyAndCount(mSessionKey, PAGE_COUNT);
        // After the reverse, the list runs oldest to newest, so the last element is taken as the
        // newest stored message.
        Collections.reverse(messages);
        mAdapter.reset(messages);
        mAdapter.notifyDataSetChanged();
        scrollToBottom();

        // Example: if the newest stored id is 100 and the session's last id is 130, the request
        // covers 110 to 130, at most PAGE_COUNT ids. With nothing stored, newest is 0, and a last
        // id of 5 asks for max(0, -15) = 0 to 5.
        long newest = messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getMsgId();
        long last = mSessionWindow.getLastMsgId();
        if (last > newest) {
            IMMessageManager.getInstance().requestHistory(mSessionType, mSessionKey,
                    Math.max(newest, last - PAGE_COUNT), last);
        }
        // Marks everything up to the session's last id as read right away, without waiting for the
        // history reply.
        markRead(last);
    }

    private void markRead(long msgId) {
        // Ids below 1 mark nothing. This includes the 0 that comes from an empty session or a
        // history reply with no message for this chat.
        if (msgId < 1) {
            return;
        }
        IMMessageManager.getInstance().setRead(mSessionId, msgId, mSessionType);
        IMUnreadMsgManager.getInstance().setRead(mSessionKey);
        // Re-read from the session manager so the update applies to its current window, and the
        // field follows it.
        mSessionWindow = IMSessionManager.getInstance().getSessionWindowByKey(mSessionKey);
        mSessionWindow.setAckedMsgId(msgId);
        mSessionWindow.setUnreadMsgCount(0);
        IMSessionManager.getInstance().updateSession(mSessionWindow);
        // Posted as sticky, so a subscriber that registers later still receives the last refresh.
        EventBus.getDefault().postSticky(new RefreshEvent());
    }

    private Message buildTextForSend(String text) {
        Message msg = new Message();
        msg.setMsgId(Identifier.timeId());
        msg.setcType(MsgMethodProto.CType.valueOf(mSessionType));
        msg.setDirect(Message.Direct.SEND);
        msg.setStatus(Message.Status.CREATE);
        // Seconds since the epoch, narrowed to int.
        msg.setMsgTime((int) (System.currentTimeMillis() / 1000));
        msg.setUnread(true);
        msg.setContentType(Message.MessageType.TEXT);
        msg.setSessionKey(mSessionKey);
        msg.setFromId(IMLoginManager.getInstance().getUid());
        msg.setContent(new TextMessageContent(text));
        return msg;
    }

    /**
     * A message in CREATE state is sent by the adapter when its row is bound.
     */
    private void addAndShow(Message message) {
        // Messages built elsewhere may carry id 0. They get a time-based id, the same as typed
        // text.
        if (message.getMsgId() == 0) {
            message.setMsgId(Identifier.timeId());
        }
        mAdapter.addMessage(message);
        mAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    private void scrollToBottom() {
        // With an empty list, count - 1 would be -1, so nothing is selected in that case.
        if (mAdapter.getCount() > 0) {
            mListView.setSelection(mAdapter.getCount() - 1);
        }
    }

    private void startRecord() {
        // Any playing voice message is stopped so that playback does not overlap the recording.
        if (AudioPlayerHandler.getInstance().isPlaying()) {
            AudioPlayerHandler.getInstance().stopPlayer();
        }
        File dir = new File(getCacheDir(), "audio");
        dir.mkdirs();
        // Named by the current time in milliseconds, so each recording gets its own file in the
        // cache's audio folder.
        mAudioPath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mRecorder = new AudioRecordHandler(mAudioPath, ConversationActivity.class.getSimpleName());
        // The flag is set before the thread starts, so the recorder's run sees recording switched
        // on.
        mRecorder.setRecording(true);
        new Thread(mRecorder).start();
    }

    private void cancelRecord() {
        // Stops the recorder and drops it without sending anything. A later stopRecord then
        // returns at once because mRecorder is null.
        if (mRecorder != null) {
            mRecorder.setRecording(false);
            mRecorder = null;
        }
    }

    private void stopRecord() {
        // mRecorder is null after a cancel or an earlier stop, so a time-limit message and an
        // ACTION_UP arriving together send only one voice message.
        if (mRecorder == null) {
            return;
        }
        mRecorder.setRecording(false);
        float time = mRecorder.getRecordTime();
        mRecorder = null;
        // Recordings shorter than half a second, such as 0.3 seconds, only show a toast and are
        // not sent.
        if (time < 0.5f) {
            ToastUtils.show(mContext, R.string.record_too_short);
            return;
        }
        addAndShow(Message.buildVoiceForSend(mAudioPath, time, mSessionWindow));
    }

    private void sendImages(List<ImageItem> items) {
        for (ImageItem item : items) {
            String path = item.getImagePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the picture's width and height without loading its
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Each image becomes its own message, added in the order the photos were picked.
            addAndShow(Message.buildPhotoForSend(path, path, options.outWidth, options.outHeight, mSessionWindow));
        }
    }

    /**
     * In a guild group, a member whose guild power codes hold them may gag or remove others from
     * the avatar menu; the gagged members come from the group's gag list.
     */
    private void checkGroupPower() {
        // Only group sessions whose group was found get power checks. Discussions, one-to-one
        // chats and groups with id 0 keep the adapter's defaults.
        if (mSessionType != SessionKeyUtils.GROUP || mGroupId == 0) {
            return;
        }
        PowerCodesAction powerCodesAction = new PowerCodesAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId());
        postAction(powerCodesAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> baseEntry) {
                // A null reply or a null code string grants neither power.
                String powerCodes = baseEntry == null ? null : baseEntry.getMdata();
                mAdapter.setHasGag(powerCodes != null && powerCodes.contains(POWER_GAG));
                mAdapter.setHasRemove(powerCodes != null && powerCodes.contains(POWER_REMOVE));
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });
        // This request is independent of the power request. The replies may arrive in either
        // order, because each sets only its own adapter state.
        postAction(new GagMemberAction(mGroupId, 1), new RequestCallback<BaseListData<GagMemberModel>>() {
            @Override
            public void onSuccess(BaseListData<GagMemberModel> data) {
                if (data != null && data.getList() != null) {
                    mAdapter.setGagList(data.getList());
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });
    }

    /**
     * gag 1 gags the member, 0 lifts it; position is the member's place in the gag list.
     */
    @Override
    public void gagListener(final int gag, final long otherId, final int position) {
        GagAction action = new GagAction(DragonApp.INSTANCE.getUserId_2(), mGroupId, gag, String.valueOf(otherId));
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                // The server's message is shown for success and failure alike; only a success
                // changes the local gag list.
                ToastUtils.show(mContext, data.getErrorMessge());
                if (!data.isSuccess()) {
                    return;
                }
                if (gag == 0) {
                    // Checking the position against the list size means a stale position removes
                    // nothing.
                    if (mAdapter.getGagMemberList().size() > position) {
                        mAdapter.getGagMemberList().remove(position);
                    }
                } else {
                    // The new entry carries only the member id.
                    GagMemberModel model = new GagMemberModel();
                    model.setMemberId(otherId);
                    mAdapter.getGagMemberList().add(model);
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void removeListener(long groupId, String otherId) {
        DeleteMemberAction action = new DeleteMemberAction(DragonApp.INSTANCE.getUserId_2(), otherId, groupId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                // Only a toast is shown; the message list and the gag list stay as they were.
                ToastUtils.show(mContext, data.getErrorMessge());
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof MessageEvent) {
            Message message = ((MessageEvent) event).getMessage();
            // Only messages of this session are shown, and each one is marked read by its own id.
            if (mSessionKey.equals(message.getSessionKey())) {
                addAndShow(message);
                markRead(message.getMsgId());
            }
        } else if (event instanceof HistoryEvent) {
            // History replies may include other sessions' messages. These are filtered out, the
            // rest are sorted by ascending id and appended after the existing rows. newest holds
            // the highest matching id, and stays 0 when nothing matches, so markRead then does
            // nothing.
            List<Message> msgs = ((HistoryEvent) event).getMsgs();
            long newest = 0;
            List<Message> mine = new ArrayList<>();
            for (Message msg : msgs) {
                if (mSessionKey.equals(msg.getSessionKey())) {
                    mine.add(msg);
                    newest = Math.max(newest, msg.getMsgId());
                }
            }
            Collections.sort(mine, new Comparator<Message>() {
                @Override
                public int compare(Message m1, Message m2) {
                    return Long.compare(m1.getMsgId(), m2.getMsgId());
                }
            });
            for (Message msg : mine) {
                mAdapter.addMessage(msg);
            }
            mAdapter.notifyDataSetChanged();
            scrollToBottom();
            markRead(newest);
        } else if (event instanceof SelectEvent) {
            // Photos picked in PickPhotoActivity are sent here, one message each.
            sendImages(((SelectEvent) event).getList());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume so that the static handler follows whichever chat is in front.
        uiHandler = mHandler;
        if (NEED_CLOSE) {
            // Reset before finish so the flag closes only this chat.
            NEED_CLOSE = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        AudioPlayerHandler.getInstance().stopPlayer();
        cancelRecord();
        // Removing pending messages stops a queued time-limit message from calling stopRecord
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        // Cleared only if it still points here, so a newer chat's handler is kept.
        if (uiHandler == mHandler) {
            uiHandler = null;
        }
        super.onDestroy();
    }
}
