/*
 * Shows a pull-to-refresh list of either system messages or friend-invite messages, chosen by the
 * boolean extra EXTRA_IS_SYSTEM. initViews reads that flag, builds the adapter over the shared
 * messages list, picks one page request and triggers the first load. Pull-down, pull-up, the
 * adapter's refresh callback and any MessageEvent all re-run a request, and onDataLoaded merges
 * the rows into the adapter. The header's clear button asks for confirmation, then calls the
 * server clear endpoint and empties the local lists and the unread records. Type code 2 means
 * system messages and 3 means friend messages, for both the unread session key and the clear
 * request.
 */
package com.miverix.lulu.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import com.prinetra.im.imservice.manager.UnreadMessageManager;
import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.yl.imsdk.common.event.MessageEvent;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ListParse;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.yl.lib.pulltorefresh.PullToRefreshBase.Mode;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.message.MessageApi;
import com.miverix.lulu.http.handler.DbHttpHandler;
import com.miverix.lulu.http.handler.SimpleJsonHandler;
import com.miverix.lulu.http.model.EMMessageBody;
import com.miverix.lulu.http.model.InviteMessageBean;
import com.miverix.lulu.ui.adapter.InviteMessageAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.widget.dialog.MessageDeleteConfirmDialog;
import com.miverix.lulu.utils.ChatUtils;
import com.miverix.lulu.utils.InviteMessageConverter;
import com.miverix.lulu.utils.MessageHelper;
import com.miverix.lulu.utils.TopUtils;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息页面
 */
public class SystemMsgActivity extends BPullRefreshActivity implements InviteMessageAdapter.Callback {

    /**
     * Intent extra key; when it is absent the page falls back to friend messages.
     */
    public static final String EXTRA_IS_SYSTEM = "IS_SYSTEM";

    boolean isSystem;// 是否是系统消息

    /**
     * List handed to the adapter; the item click handler and deleteMessages read it directly,
     * while loaded rows go in through adapter.addMessages or setMessages.
     */
    List<InviteMessageBean> messages = new ArrayList<InviteMessageBean>();
    InviteMessageAdapter adapter;

    /**
     * Built once in setupViews; its url is also the key onDataLoaded reads the list back under,
     * even for pages fetched from nextUrl.
     */
    private ApiRequest pageRequest;
    private int userId;

    @Override
	protected int getLayoutResId() {
		return R.layout.fragment_guild_list;
	}
    @Override
    protected Mode getPullMode() {
        return Mode.PULL_FROM_START;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        parentLayout = (LinearLayout) findView(R.id.parent);
        setupViews();
        setListeners();
        // Must follow setupViews, because onPullDownRefresh uses pageRequest and adapter, which
        // are only assigned there.
        onPullDownRefresh();
    }
    protected LinearLayout parentLayout;
    private void setupViews() {
        // Lets onEventMainThread receive MessageEvent; onDestroy unregisters both this and
        // imListener.
        EventBus.getDefault().register(this);
        imListener.register(this);
        // Read before the title, empty text, adapter and request are chosen, since all four depend
        // on it.
        isSystem = getIntent().getBooleanExtra(EXTRA_IS_SYSTEM, false);

        userId = UserSession.getInstance().getUserId();
        setHeaderStyle(0);
        
        setTitleText(isSystem ? "系统消息" : getString(R.string.new_friend_message));
        setEmptyMessage(isSystem ? "暂无系统消息~" : "暂无新好友消息~");
        
        // 右侧删除所有的按钮
        setRightButton("清空", new OnHeaderButtonListener() {

            @Override
            public void OnHeaderClick(View view) {
                TopUtils.showNiceDialog(context, parentLayout, "说明", "确定要清空消息吗？", new MessageDeleteConfirmDialog(true) {

                    @Override
                    public void onDeleteConfirm() {
                        deleteMessages();
                    }
                });
            }
        });

        adapter = new InviteMessageAdapter(context, messages, isSystem);
        adapter.setCallback(this);
        refreshListView.setAdapter(adapter);

        if (isSystem) {
            // 请求系统信息
            pageRequest = MessageApi.getInstance().getSystemMessages(String.valueOf(userId));
        } else {
            // 请求好友信息
            pageRequest = MessageApi.getInstance().getFriendMessages(String.valueOf(userId));
        }

        pageRequest = RequestBuilder.build(pageRequest);
        // Opening the page clears unread for session key 2 (system) or 3 (friend); onDataLoaded
        // repeats this after every non-empty load.
        UnreadMessageManager.getInstance().clearUnread(ChatUtils.getSessionKey(isSystem ? 2 : 3));
    }
    

    IMService imService;
    /**
     * Listener with an empty onUpdate, registered in setupViews and unregistered in onDestroy.
     */
    GroupUpdateListener imListener = new GroupUpdateListener() {

        @Override
        public void onUpdate() {
        }
        
    };

    private void setListeners() {
        refreshListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id, not the raw position, becomes the index into messages, so the
                // adapter's item ids must match indexes in that list.
                position = (int) id;
                
                if(messages.get(position) == null)
                    return;
                
                // Only a message with status BEAGREED opens the sender's profile; any other status
                // ignores the tap.
                switch (messages.get(position).status) {
                case BEAGREED:
                    // 如果是好友，可跳转到该用户
                    ActivityLauncher.openUser(context, messages.get(position).user_id);
                    break;
                default:
                    break;
                }
            }
        });
    }
    
    @Override
    public void onPullDownRefresh() {
        // DbHttpHandler gets pageRequest.url, so the parsed result can be read back under that
        // same key in onDataLoaded.
        utils.request(context, getPageDelegate(), pageRequest.url, pageRequest.params, "", new DbHttpHandler<List<EMMessageBody>>(context, adapter, refreshListView, pageRequest.url, this) {

            @Override
            protected void onDataSuccess(DbQuery query, int statusCode, ListParse<List<EMMessageBody>> parse, boolean refresh) {
                onDataLoaded(query, refresh);
            }
        });
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        
        // Fetches the page at nextUrl, which onDataLoaded stored from the previous response,
        // sending no extra params.
        utils.request(context, getPageDelegate(), nextUrl, null, "", new DbHttpHandler<List<EMMessageBody>>(context, adapter, refreshListView, nextUrl, this) {

            @Override
            protected void onDataSuccess(DbQuery query, int statusCode, ListParse<List<EMMessageBody>> parse, boolean refresh) {
                onDataLoaded(query, refresh);
            }
        });
    }
    
    /**
     * A true refresh appends through addMessages, while false replaces the rows through
     * setMessages.
     */
    private void onDataLoaded(DbQuery query, boolean refresh) {
        nextUrl = query.getNextUrl();
        List<EMMessageBody> l = query.getList(EMMessageBody.class, pageRequest.url);
        // A missing or empty list returns early; the empty state is shown only when refresh is
        // false, so with refresh true the current rows stay as they are.
        if (l == null || l.size() == 0) {
            if(!refresh){
                showState(STATE_EMPTY);
            }
            return;
        }
        
        if(refresh){
            adapter.addMessages(InviteMessageConverter.convert(l));
        }else{
            adapter.setMessages(InviteMessageConverter.convert(l));
        }
        adapter.notifyDataSetChanged();
        UnreadMessageManager.getInstance().clearUnread(ChatUtils.getSessionKey(isSystem ? 2 : 3));
    }

    protected void deleteMessages() {
        // Nothing to clear means no server call is made.
        if (messages == null || messages.size() == 0) {
            return;
        }

        // Same code as the unread session key: 2 for system, 3 for friend messages.
        final int type = isSystem ? 2 : 3;
        // 删除所有消息
        ApiRequest r = RequestBuilder.build(MessageApi.getInstance().clearMessages(String.valueOf(userId), String.valueOf(type)));

        utils.request(this, getPageDelegate(), r.url, r.params, "正在努力的删除消息", new SimpleJsonHandler() {
            @Override
            protected void onDataHandleSuccess(JSONObject data, int statusCode) {
                // Runs only after the server reports success: clears both the activity's list and
                // the adapter's list, then removes the stored unread records for the type.
                messages.clear();
                adapter.getMessages().clear();
                adapter.notifyDataSetChanged();
                // 删除未读消息
                MessageHelper.getInstance(context).deleteUnread(type);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        imListener.unregister(this);
    }
    
    @Override
    public void onRefresh() {
        onPullDownRefresh();
    }
    
    /**
     * Any MessageEvent reloads from the first page, whatever it contains.
     */
    public void onEventMainThread(MessageEvent c){
        onPullDownRefresh();
    }
    

}
