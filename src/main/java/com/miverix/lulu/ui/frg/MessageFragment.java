package com.miverix.lulu.ui.frg;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.squareup.otto.Subscribe;
import com.belvaro.lulu.SessionManager;
import com.miverix.lulu.R;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_Group;
import com.miverix.lulu.db.model.DB_InviteMessge;
import com.miverix.lulu.db.model.DB_Push;
import com.miverix.lulu.db.model.DB_User;
import com.miverix.lulu.ui.adapters.ConversationAdapter2;
import com.miverix.lulu.ui.aty.MainActivity;
import com.miverix.lulu.ui.aty.group.MsgHelperActivity;
import com.miverix.lulu.ui.activity.login.LoginActivity;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.event.NetworkErrorEvent;
import com.miverix.lulu.ui.event.NewMsgEvent;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.MessageExtras;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.dialog.DialogGroupMsgActivity;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

/**
 * Shows the conversation list. It merges rows built from stored DB_Push records with Easemob chat
 * conversations, newest first. It refreshes on bus events, on broadcasts, and whenever it becomes
 * visible.
 */
public class MessageFragment extends BaseFragment
{
    @InjectView(R.id.tv_errorText)
    public TextView errorText;

    @InjectView(R.id.rl_errorItem)
    public RelativeLayout errorItem;

    @InjectView(R.id.root_view)
    protected LinearLayout root_view;

	@InjectView(R.id.list)
	protected ListView listView;

    private boolean hidden;

	private List<EMConversation> conversations = new ArrayList<EMConversation>();

	ConversationAdapter2 conversationAdapter;
	
	private InputMethodManager inputManager;

	boolean isRefreshing = false;

	String avatarUrl;

    public static boolean isVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    int totalUnreadCount = 0;

    int conversationMode;

    List<DB_InviteMessge> pendingInvites = new ArrayList<>();

    ApiRequest imageInfo;

	@Override
    @SuppressLint("ClickableViewAccessibility")
	protected void initViews(View view) {
        // Both filters deliver to the same eventReceiver, which only calls refreshList. The
        // receiver is unregistered in onDestroy.
        context.registerReceiver(eventReceiver, new IntentFilter(DialogGroupMsgActivity.CHANGE_TYPE_KEY));
        context.registerReceiver(eventReceiver, new IntentFilter(MsgHelperActivity.SET_TOP_ACTION));
		initList();
	}

    /**
     * Matches by user name. For each match it deletes the SDK conversation, resets its unread
     * count and drops it from the local list.
     */
    void removeConversation(EMConversation conversation) {
        for(int i = 0; i < conversations.size(); ++i) {
            EMConversation conversation1 = conversations.get(i);
            if(conversation1.getUserName().equals(conversation.getUserName())) {
                EMChatManager.getInstance().deleteConversation(conversation1.getUserName());
                conversation1.resetUnreadMsgCount();
                conversations.remove(i);
            }
        }
    }

    /**
     * The delete view is made visible only for "0000". Tapping the dialog's content dismisses it
     * and runs onConversationClicked.
     */
    final void showConversationMenu(final EMConversation conversation) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_conversation_menu, null);
        TextView delete = (TextView) view.findViewById(R.id.tv_delete);
        if(conversation.getUserName().equals("0000")) {
            delete.setVisibility(View.VISIBLE);
        }
        AlertDialog.Builder builder =  new AlertDialog.Builder(context);
        builder.setView(view);
        final Dialog dialog = builder.create();
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConversationClicked(conversation);
            }
        });
        dialog.show();
    }

    /**
     * Dispatches on the user name. "system_message" and "friend_message" clear on the server after
     * an optional confirmation. "group_help" and "ball_tip" are only marked via setMsgRead. "0000"
     * and every other name are removed locally.
     */
    final void onConversationClicked(EMConversation conversation) {
        if(conversation.getUserName().equals("system_message")) {
            confirmDeleteConversation(conversation, "system_message");
        }else if(conversation.getUserName().equals("0000")) {
            UserManager.getInstance().setMsgRead(context, "0000", false);
            removeConversation(conversation);

            refreshList();
        }else if(conversation.getUserName().equals("group_help")) {
            UserManager.getInstance().setMsgRead(context, "group_help", false);
            refreshList();
        }else if(conversation.getUserName().equals("friend_message")) {
            confirmDeleteConversation(conversation, "friend_message");
        }else if(conversation.getUserName().equals("ball_tip")) {
            UserManager.getInstance().setMsgRead(context, "ball_tip", false);
            refreshList();
        }else {
            removeConversation(conversation);
            UserManager.getInstance().clearAllUnread(context);
            refreshList();
        }
    }

    /**
     * msgCnt is read from the last message; push rows carry it from DB_Push. If reading it throws
     * either caught exception, the error is logged and nothing is deleted.
     */
    private void confirmDeleteConversation(final EMConversation conversation, final String channel) {
        try {
            int cnt = conversation.getLastMessage().getIntAttribute("msgCnt");
            // The prompt appears only when some messages are still counted. With zero, deletion
            // goes ahead at once.
            if(cnt > 0) {
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("还有未确认信息，是否删除？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                deleteConversation2(channel, conversation);
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).show();
            } else {
                deleteConversation2(channel, conversation);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any channel other than "system_message" builds the friend request. The wrapped request and
     * its url are kept in imageInfo and avatarUrl. ClearMessagesHandler receives the result.
     */
    private void deleteConversation2(String channel, EMConversation conversation) {
        boolean isSystem = channel.equals("system_message");
        int personnal = UserManager.getInstance().getUserId(context);
        imageInfo = isSystem ? RequestBuilder2.buildSystemRequest(personnal) : RequestBuilder2.buildFriendRequest(personnal);
        imageInfo = RequestBuilder2.build(imageInfo);
        avatarUrl = imageInfo.url;
        httpClient.post(context, imageInfo.url, imageInfo.params, 0, new ClearMessagesHandler(this, channel, conversation));
    }

    /**
     * With a null or empty pendingInvites, no request is sent.
     */
    final void deleteInvitesAndConversation(String channel, EMConversation conversation) {
        if(pendingInvites == null || pendingInvites.size() == 0) {
            return;
        }
        // Joins the guids with commas, and a null guid leaves an empty slot. For example, "a",
        // null, "b" gives "a,,b," and the substring trims it to "a,,b". The list is non-empty
        // here, so a trailing comma always exists.
        String ids = "";
        for(DB_InviteMessge msg : pendingInvites) {
            ids += msg.getPersonnal_guid() == null ? "" : msg.getPersonnal_guid();
            ids += ",";
        }
        ids = ids.substring(0, ids.length() - 1);
        ApiRequest request = RequestBuilder2.buildInviteRequest(UserManager.getInstance().getUserId(context), ids);
        request = RequestBuilder2.build(request);
        httpClient.post(context, request.url, request.params, 0, new ClearInvitesHandler(this, channel, conversation));
    }

	private void initList() {

		inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		List<EMConversation> list = loadConversations();
		conversations.addAll(list);
        // The adapter is backed by the conversations field, so the later clear and addAll calls
        // change that same list.
        conversationAdapter = new ConversationAdapter2(context, 1, conversations);
		
		conversationAdapter.setMode(conversationMode);
		listView.setAdapter(conversationAdapter);

        final String unknownGroup = getResources().getString(R.string.unknow_group);

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// A null item still consumes the long click, so no further handling runs.
				EMConversation conversation = (EMConversation) listView.getItemAtPosition(position);
                if(conversation == null) {
                    return true;
                }
                showConversationMenu(conversation);
                return true;
			}
		});
		listView.setOnItemClickListener(new ConversationClickListener(this, unknownGroup));

		// Any touch on the list hides the keyboard.
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard();
				// Returning false leaves scrolling and item clicks working.
				return false;
			}
		});
		EventBusHelper.getInstance().register(this);
	}

    @Subscribe
    public void handleEvent(NetworkErrorEvent errorEvent) {
        // Only errorCode -1001 shows the banner with its message. Every other code hides it.
        if(errorEvent.errorCode == -1001) {
            errorItem.setVisibility(View.VISIBLE);
            errorText.setText(errorEvent.errorMessage);
        }else {
            errorItem.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void changeUI(NewMsgEvent event) {
        refreshList();
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
	protected void initData() {}

    void hideKeyboard() {
        // The keyboard is hidden only when softInputMode is not SOFT_INPUT_STATE_HIDDEN and a view
        // holds focus.
        if(getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            if(getActivity().getCurrentFocus()!=null){
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
        // Only rows above position 0 get the delete menu.
        if(((AdapterView.AdapterContextMenuInfo)menuInfo).position > 0){
            getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
        }
	}

    @Override
	public boolean onContextItemSelected(final MenuItem item) {
		boolean handled = item.getItemId() == R.id.delete_message || item.getItemId() == R.id.delete_conversation;
		// The selected row is removed for every menu item. handled only chooses the return value.
		EMConversation tobeDeleteCons = conversationAdapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);

        conversationAdapter.remove(tobeDeleteCons);
        conversationAdapter.notifyDataSetChanged();

		return handled ? true : super.onContextItemSelected(item);
	}
	
	/**
	 * 刷新页面
	 */
	public void refreshList() {
		// On first use the adapter is built from a fresh load, without setMode or a badge update.
		if(conversationAdapter == null){
            conversationAdapter = new ConversationAdapter2(context, R.layout.innovate_row_chat_history, loadConversations());
            listView.setAdapter(conversationAdapter);
        }else {
            conversationAdapter.clear();
            conversationAdapter.addAll(loadConversations());
            conversationAdapter.setMode(conversationMode);
            conversationAdapter.notifyDataSetChanged();
            // loadConversations ran just before this line, so totalUnreadCount is current for this
            // refresh.
            MainActivity.updateUnreadBadge(totalUnreadCount);
        }
	}

    /**
     * 获取所有会话
     */
    private List<EMConversation> loadConversations(){
        // Reset before summing. The total is every push msgCnt plus every SDK unread count. For
        // example, pushes with 2 and 3 plus a chat with 4 unread give a badge of 9.
        totalUnreadCount = 0;
        // 获取所有会话，包括陌生人
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // 过滤掉messages seize为0的conversation
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        Integer systemIndex = null;

        List<DB_Push> pushes = DBHelper.getInstance(context).getObjList(DB_Push.class);
        if(pushes != null) {
            try {
                for (int i = 0; i < pushes.size(); ++i) {
                    DB_Push push = pushes.get(i);
                    // String concatenation turns a null key into "null".
                    EMConversation pushConversation = new EMConversation(push.getKey() + "");
                    EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    message.setMsgTime(push.getLastTime());
                    TextMessageBody body = new TextMessageBody(push.getName());
                    message.setAttribute("res_icon", push.getResIcon());
                    message.setAttribute("msg", push.getMsg());
                    message.setAttribute("typeid", push.getTypeId());
                    message.setAttribute("name", push.getName());
                    message.setAttribute("msgCnt", push.getMsgCnt());
                    message.setAttribute("isConversation", true);
                    message.addBody(body);

                    totalUnreadCount += push.getMsgCnt();

                    pushConversation.addMessage(message);
                    // The push row's unread count is reset, so its unread number comes only from
                    // msgCnt.
                    pushConversation.resetUnreadMsgCount();


                    if(push.getKey() != null && push.getKey().equals("0000")) {
                        // sortList holds only push rows so far, one per push, so index i points at
                        // this row.
                        systemIndex = i;
                    }

                    sortList.add(new Pair<>(message.getMsgTime(), pushConversation));
                }
            }catch(IllegalStateException ise) {
                if("Please login first!".equals(ise.getMessage())) {
                    SessionManager.getInstance().logout();
                    ActivityLauncher.start(context, LoginActivity.class);
                }
            }
        }

        // Locks the SDK's table while iterating it.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations without messages are left out, since a row needs a last message.
                if (conversation.getAllMessages().size() != 0) {
                    String username = conversation.getUserName();
                    if(username.equals("0000")) {
                        if(systemIndex != null) {
                            // A real "0000" conversation replaces the push row with the same key.
                            // Its slot becomes null and is skipped when building the list.
                            sortList.set(systemIndex, null);
                        }
                        UserManager.getInstance().markMsgRead(context, "0000");
                    }
                    EMMessage lastMessage = conversation.getLastMessage();

                    totalUnreadCount += conversation.getUnreadMsgCount();

                    // false marks real chats, while push rows carry true.
                    lastMessage.setAttribute("isConversation", false);

                    if(conversation.isGroup()) {
                        // Name and icon come from the cached DB_Group. On a miss they come from
                        // message extras and are saved, so the next load finds them.
                        DB_Group group = DBHelper.getInstance(context).getModelByWhere(DB_Group.class, "group_server_id",  conversation.getUserName());
                        if(group != null) {
                            lastMessage.setAttribute("gname", group.getGroup_name());
                            lastMessage.setAttribute("gicon", group.getGroup_icon());
                        }else {
                            lastMessage.setAttribute("gname", MessageExtras.getExtra(lastMessage, MessageExtras.GROUP_NAME_KEY));
                            lastMessage.setAttribute("gicon", MessageExtras.getExtra(lastMessage, MessageExtras.GROUP_ICON_KEY));

                            DB_Group saveGroup = new DB_Group();
                            saveGroup.setGroup_create_time(System.currentTimeMillis());
                            saveGroup.setGroup_name(MessageExtras.getExtra(lastMessage, MessageExtras.GROUP_NAME_KEY));
                            saveGroup.setGroup_icon(MessageExtras.getExtra(lastMessage, MessageExtras.GROUP_ICON_KEY));
                            // Group user names must be numeric, because Long.parseLong throws
                            // otherwise.
                            saveGroup.setGroup_server_id(Long.parseLong(conversation.getUserName()));

                            DBHelper.getInstance(context).save(saveGroup);
                        }
                    }else {
                        DB_User user = DBHelper.getInstance(context).getModelByWhere(DB_User.class, "user_id", username);

                        if(user != null) {
                            // Empty nick or photo values are not written, so any attribute already
                            // on the message stays.
                            if(!TextUtils.isEmpty(user.getNick())) {
                                lastMessage.setAttribute("uname", user.getNick());
                            }

                            if(!TextUtils.isEmpty(user.getPhoto())) {
                                lastMessage.setAttribute("uicon", user.getPhoto());
                            }
                        } else {
                            // Unknown users are cached from the message extras, even when nick or
                            // photo are empty.
                            user = new DB_User();
                            String nick = MessageExtras.getExtra(lastMessage, MessageExtras.NICK_KEY);
                            String photo = MessageExtras.getExtra(lastMessage, MessageExtras.PHOTO_KEY);

                            user.setNick(nick);
                            user.setPhoto(photo);
                            user.setUserId(username);

                            DBHelper.getInstance(context).save(user);

                            if(!TextUtils.isEmpty(nick)) {
                                lastMessage.setAttribute("uname", nick);
                            }

                            if(!TextUtils.isEmpty(photo)) {
                                lastMessage.setAttribute("uicon", photo);
                            }
                        }
                    }

                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }

        try {
            // If sorting fails, the failure is logged and insertion order is kept.
            sortConversations(sortList);
        }catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            if(sortItem != null) {
                list.add(sortItem.second);
            }
        }
        return list;
    }

	/**
	 * 根据最后一条消息的时间排序
	 */
	private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
		// Sorts by time, newest first. For example, 100, 300, 200 gives 300, 200, 100.
		// Collections.sort is stable, so equal times keep push rows ahead of chats.
		Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
			@Override
			public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

				if (con1.first.equals(con2.first)) {
					return 0;
				} else if (con2.first > con1.first) {
					return 1;
				} else {
					return -1;
				}
			}

		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
        // Stored so onResume skips refreshing while the fragment is hidden.
        this.hidden = hidden;
		if (!hidden) {
			refreshList();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Assumes the host is MainActivity. Refreshing is skipped while isConflict is set.
		if (!hidden && !((MainActivity)getActivity()).isConflict){
			refreshList();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// isConflict takes precedence, and account_removed is saved only when there is no
		// conflict.
		if(((MainActivity)getActivity()).isConflict){
			outState.putBoolean("isConflict", true);
		}else if(((MainActivity)getActivity()).isAccountRemoved()){
			outState.putBoolean("account_removed", true);
		}
	}

    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshList();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(eventReceiver);
    }
}
