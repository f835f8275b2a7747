/*
 * Shows the message tab's list of recent sessions, pinned sessions first, and keeps it in step
 * with the IM SDK. initData rebuilds the list: it reads every chat window and refreshes each name
 * from contact or group records. It then splits pinned from unpinned, sorts both newest first,
 * hands the joined list to the adapter and posts the unread total. It runs from onResume, from SDK
 * events, after each context-menu action and after the group and discussion lists load.
 * loadGroupList fetches groups and, only on success, discussion groups, while a banner tracks the
 * IM connection and a tap on it starts a reconnect.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.event.LoginEvent;
import com.yl.imsdk.common.event.MessageEvent;
import com.yl.imsdk.common.event.NetConnectionEvent;
import com.yl.imsdk.common.event.RefreshEvent;
import com.yl.imsdk.common.event.SessionEvent;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.message.GetDiscussListAction;
import com.miverix.lulu.data.action.message.GroupAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.DiscussModel;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.event.UnReadCountEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.TcMessageActivity;
import com.miverix.lulu.view.main.message.adapter.RecentMessageAdapter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 类说明：首页-消息
 *
 */
public class RecentMessageFragment extends AbsPullRefreshFragment implements View.OnClickListener {

    /**
     * This banner appears when a NetConnectionEvent reports no connection. Tapping it starts a
     * reconnect with the spinning icon, and LOGIN_LOGIN_IM_SUCCESS hides it and stops the icon.
     */
    @InjectView(R.id.lv_recent_net_broken)
    protected LinearLayout mLvNetBroken;
    //网络异常状态view

    @InjectView(R.id.fragment_chat_warring_icon)
    protected ImageView mPbNetBrokenState;
    //网络异常图标

    private RecentMessageAdapter2 mAdapter;

    @InjectView(R.id.et_recent_search)
    protected TextView searchView;

    private Animation mAnimation; //动画

    @InjectView(R.id.tv_title)
    protected TextView mTvTitle;

    /**
     * The adapter gets this list at creation; this class adds nothing to it, and initData passes
     * freshly built lists to mAdapter.reset.
     */
    private List<SessionWindow> mList;//recent message 列表

    private List<SessionWindow> mTopList;//recent message 置顶列表

    /**
     * The current user's id is read once in afterCreate. A tapped session with this id is deleted
     * instead of opened, and the id is sent with the group and discussion requests.
     */
    private long mUid;

    Logger logger = Logger.getLogger(RecentMessageFragment.class);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent_message;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadGroupList();  //刷新群组列表

        // The spinner is closed after a fixed 500 ms, whether or not the group request has
        // finished or failed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.onRefreshComplete();
            }
        }, 500);
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);

        mUid = DragonApp.INSTANCE.getUserId_2();

        mList = new ArrayList<>();
        mTopList = new ArrayList<>();

        mAdapter = new RecentMessageAdapter2(mContext, mList);// mList--全部的session列表
        mListView.setAdapter(mAdapter);

        mTvTitle.setText(R.string.tab_item_message);

        initView();
    }

    private void initView() {
        // The rotary animation gets a linear interpolator, so the reconnect icon turns at even
        // speed.
        mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotary);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);

        searchView.setOnClickListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of adapter items, so row 1 reads item 0; both
                // context-menu methods use the same offset.
                SessionWindow window = mAdapter.getItem(position - 1);

                long sessionId = SessionKeyUtils.getSessionId(window.getSessionKey());

                // NOTIFY sessions open a notification screen. The dynamic id goes to
                // DynamicNotifyFragment inside a TitleBarActivity; any other id goes to
                // TcMessageActivity, with ARGS_IS_SYSTEM true only for the system id.
                if (window.getType() == SessionKeyUtils.NOTIFY) {
                    //系统通知、动态通知
                    if (sessionId == SessionKeyUtils.DYNAMIC) {
                        Bundle bundle = new BundleWidth()
                                .with("targetClass", DynamicNotifyFragment.class)//跳转：动态通知
                                .get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(mContext, TcMessageActivity.class);
                        intent.putExtra("ARGS_IS_SYSTEM", sessionId == SessionKeyUtils.SYSTEM);
                        JumpToActivity.jumpTo(mContext, intent);
                    }

                } else {
                    // A session with the user's own id is not opened. Its unread count is posted,
                    // the session is deleted, and initData rebuilds the list without it.
                    if (sessionId == mUid) {
                        ToastUtils.show(mContext, "不能和自己聊天~");
                        EventBus.getDefault().postSticky(new UnReadCountEvent(window.getUnreadMsgCount(), 2));

                        IMSessionManager.getInstance().deleteSessionBySessionKey(window.getSessionKey());
                        initData();
                    } else {
                        Intent intent = new Intent(getActivity(), ConversationActivity.class);
                        intent.putExtra("chat_session_key", window.getSessionKey());
                        JumpToActivity.jumpTo(mContext, intent);
                    }
                }
            }
        });

        mLvNetBroken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPbNetBrokenState.setVisibility(View.VISIBLE);
                mPbNetBrokenState.startAnimation(mAnimation);

                // This requests server addresses and turns on reconnect; the banner is hidden
                // later by the LoginEvent handling, not here.
                IMSocketManager.getInstance().reqAuthServerAddrs();
                IMSocketManager.getInstance().setReconnectOn(true);//设置连接失败后自动重连
            }
        });

        // Long-pressing a row of the inner list view opens the menu built in onCreateContextMenu.
        registerForContextMenu(mListView.getRefreshableView());

        loadGroupList();
    }

    /**
     * 更新初始化数据
     */
    public void initData() {
        // Visitors get no rebuild, so the list keeps whatever it showed before.
        if (!DragonApp.INSTANCE.getIsVisitor()) {
            int count = 0;
            List<SessionWindow> sessionMap = IMSessionManager.getInstance().getAllChatWindows();
            List<SessionWindow> sessions = new ArrayList<>();
            List<SessionWindow> topSessions = new ArrayList<>();

            for (int i = 0; i < sessionMap.size(); i++) {
                SessionWindow sw = sessionMap.get(i);

                long id = SessionKeyUtils.getSessionId(sw.getSessionKey());//Session id

                long stype = SessionKeyUtils.getSessionType(sw.getSessionKey());
                // 4096、4097 为群组会话类型
                if (stype != SessionKeyUtils.GROUP && stype != SessionKeyUtils.DISCUSS) {
                    // For one-to-one sessions the name is refreshed from the contact record and
                    // written back with updateSession. A missing member skips the session, leaving
                    // it out of both the list and the unread total.
                    IMMember imConstant = IMContactsManager.getInstance().findMemberByUId(id);
                    if (imConstant == null) {
                        continue;
                    }
                    sw.setName(imConstant.getMemberName());
                    IMSessionManager.getInstance().updateSession(sw);
                } else {
                    // Group and discussion sessions take the group name the same way, and are
                    // likewise dropped when no group matches the id.
                    IMGroup imGroup = IMGroupManager.getInstance().findGroupByGroupImId(id);
                    if (imGroup == null) {
                        continue;
                    }
                    sw.setName(imGroup.getGroupName());
                    IMSessionManager.getInstance().updateSession(sw);
                }

                // isTop 0 means unpinned; any other value puts the session in the pinned list.
                if (sw.getIsTop() == 0) {
                    sessions.add(sw);
                } else {
                    topSessions.add(sw);
                }
                count += sw.getUnreadMsgCount();
            }

            collectionWindow(sessions);
            collectionWindow(topSessions);

            // Pinned sessions are prepended. With pinned times 50 and 10 and an unpinned time of
            // 90, the order is 50, 10, 90.
            sessions.addAll(0, topSessions);

            mAdapter.reset(sessions);

            // The total sums the unread counts of listed sessions only, pinned and unpinned
            // together.
            EventBus.getDefault().postSticky(new UnReadCountEvent(count, 0));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_recent_search:
                JumpToActivity.jumpToTitle(this, RecentMessageSearchFrg.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds from the local store at once and also re-fetches groups, which
        // rebuilds again when the request succeeds.
        initData();
        loadGroupList();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, final View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        final int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
        getActivity().getMenuInflater().inflate(R.menu.session_window_delete_menu, menu);

        SessionWindow model = mAdapter.getItem(position - 1);
        // The delete item is always added; the pin item offered depends on whether the row is
        // pinned now.
        if (model.getIsTop() == 0) {
            getActivity().getMenuInflater().inflate(R.menu.session_window_set_top_menu, menu);
        } else {
            getActivity().getMenuInflater().inflate(R.menu.session_window_cancel_top_menu, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result = super.onContextItemSelected(item);

        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        final SessionWindow session = mAdapter.getItem(position - 1);

        switch (item.getItemId()) {//更新session表
            case R.id.set_top:
                // Pinning stamps msgTime with the current time in seconds, so the session sorts
                // ahead of pinned sessions with older times. Cancelling leaves msgTime as it was.
                long nowTime = System.currentTimeMillis() / 1000;
                session.setIsTop(1L);
                session.setMsgTime(nowTime);

                IMSessionManager.getInstance().updateSession(session);
                // For multi-user sessions the matching group record's isTop is set too, so both
                // stores agree; a missing group is skipped.
                if (SessionKeyUtils.isMuc(session.getType())) {
                    IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(SessionKeyUtils.getSessionId(session.getSessionKey()));
                    if (group != null) {
                        group.setIsTop(1L);
                        IMGroupManager.getInstance().updataGroup(group);
                    }
                }

                initData();

                result = true;
                break;

            case R.id.cancel_top:
                session.setIsTop(0L);

                IMSessionManager.getInstance().updateSession(session);
                if (SessionKeyUtils.isMuc(session.getType())) {
                    IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(SessionKeyUtils.getSessionId(session.getSessionKey()));
                    if (group != null) {
                        group.setIsTop(0L);
                        IMGroupManager.getInstance().updataGroup(group);
                    }
                }
                initData();

                result = true;
                break;

            case R.id.delete_session:
                IMSessionManager.getInstance().deleteSessionBySessionKey(session.getSessionKey());
                initData();

                result = true;
                break;
        }
        // Item ids not handled here return whatever the superclass reported.
        return result;
    }

    /**
     * Any RefreshEvent triggers a full rebuild from the local session store.
     */
    public void onEventMainThread(RefreshEvent event) {
        logger.i("RefreshEvent | 数据更新，刷新界面");
        initData();
    }

    @Override
    public void onEventMainThread(Object event) {
        // After the superclass handles the event, the checks below are separate ifs rather than
        // else-if, so every branch whose type matches runs.
        super.onEventMainThread(event);
        //-- session事件的处理
        if (event instanceof SessionEvent) {//SessionEvent | 会话事件
            DragonApp.INSTANCE.setReady(true);
            initData();
        }

        //-- 消息事件的处理
        if (event instanceof MessageEvent) {//MessageEvent | 收到消息返回事件
            initData();

            // A new message also re-fetches groups, which on success rebuilds the list again and
            // loads discussions.
            loadGroupList();//去更新一下
        }

        //-- 登录事件的处理
        if (event instanceof LoginEvent) {
            LoginEvent loginEvent = (LoginEvent) event;

            // Only LOGIN_LOGIN_IM_SUCCESS is handled; other login outcomes leave the banner as it
            // is.
            switch (loginEvent) {
                case LOGIN_LOGIN_IM_SUCCESS://LOGIN_LOGIN_IM_SUCCESS | IM登录成功啦
                    mLvNetBroken.setVisibility(View.GONE);
                    mPbNetBrokenState.clearAnimation();
                    break;
            }
        }

        //-- 网络连接事件的处理
        if (event instanceof NetConnectionEvent) {
            NetConnectionEvent net = (NetConnectionEvent) event;
            logger.i("IM连接情况－－－－" + net.connection);
            // The banner follows the connection flag directly: false shows it and true hides it.
            if (!net.connection) {//连接失败
                mLvNetBroken.setVisibility(View.VISIBLE);
            } else {
                mLvNetBroken.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载群组列表
     */
    private void loadGroupList() {
        reloadGroupList(0);
    }

    /**
     * 更新群组，成功后再更新讨论组
     */
    private void reloadGroupList(long time) {
        if (!DragonApp.INSTANCE.getIsVisitor()) {
            GroupAction groupAction = new GroupAction(mUid, time);
            // Discussion groups are requested only after the group request succeeds. On failure
            // the error is only logged and the list is not rebuilt.
            postAction(groupAction, new RequestCallback<BaseListData<GroupModel>>() {
                @Override
                public void onSuccess(BaseListData<GroupModel> membersBaseListData) {
                    initData();

                    reloadDiscussList(0);//加载讨论组
                }

                @Override
                public void onFail(ErrorType errorType) {
                    logger.e("reloadGroupList =>" + errorType.getMessage());
                }
            });
        }
    }

    /**
     * 更新讨论组
     */
    private void reloadDiscussList(long time) {
        if (!DragonApp.INSTANCE.getIsVisitor()) {
            GetDiscussListAction getDiscussListAction = new GetDiscussListAction(mUid, time);

            // A successful load rebuilds the list a second time; a failure is only logged.
            postAction(getDiscussListAction, new RequestCallback<BaseListData<DiscussModel>>() {
                @Override
                public void onSuccess(BaseListData<DiscussModel> data) {
                    initData();
                }

                @Override
                public void onFail(ErrorType errorType) {
                    logger.e("reloadDiscussList =>" + errorType.getMessage());
                }
            });
        }
    }

    /**
     * 按消息时间倒序排序
     */
    private void collectionWindow(List<SessionWindow> lists) {
        Collections.sort(lists, new Comparator<SessionWindow>() {
            @Override
            public int compare(SessionWindow con1, SessionWindow con2) {

                // Sorts newest first: with msgTime 300 and 100, compare(300, 100) returns -1,
                // placing 300 ahead; equal times return 0.
                return con1.getMsgTime() == con2.getMsgTime() ? 0 : (con2.getMsgTime() > con1 .getMsgTime() ? 1 : -1);
            }
        });
    }
}
