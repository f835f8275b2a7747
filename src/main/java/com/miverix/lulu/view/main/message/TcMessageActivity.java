/*
 * Shows a pull-to-refresh list of friend or system notices and lets the user accept or refuse the
 * requests they carry. afterCreate binds the adapter, picks the session from an intent flag, marks
 * that session read and then loads the list. Every load goes through postTCData, which picks the
 * member or society request and hands it to postTC for sorting and display. The adapter calls back
 * through the OptionListener methods, which send accept or refuse requests and, on success, reload
 * the list. isSystem, mUid and mSessionId are set once in initData and read by every later
 * request.
 */
package com.miverix.lulu.view.main.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMUnreadMsgManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.event.RefreshTcEvent;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.message.AgreeApplyJoinGroupAction;
import com.miverix.lulu.data.action.message.AgreeApplyJoinSociatyAction;
import com.miverix.lulu.data.action.message.AgreeJoinGroupAction;
import com.miverix.lulu.data.action.message.AgreeJoinSocietyAction;
import com.miverix.lulu.data.action.message.DeleteTcMsgAction;
import com.miverix.lulu.data.action.message.FriendApplyAction;
import com.miverix.lulu.data.action.message.GroupAction;
import com.miverix.lulu.data.action.message.MemberTCAction;
import com.miverix.lulu.data.action.message.RefuseApplyJoinGroupAction;
import com.miverix.lulu.data.action.message.RefuseApplyJoinSociatyAction;
import com.miverix.lulu.data.action.message.RefuseJoinGroupAction;
import com.miverix.lulu.data.action.message.RefuseJoinSocietyAtion;
import com.miverix.lulu.data.action.message.SocietyTCAction;
import com.miverix.lulu.data.action.sociaty.GroupInfoAction;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.message.TCModel;
import com.miverix.lulu.data.model.sociaty.GroupInfoModel;
import com.miverix.lulu.event.ChangeGuildEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshActivity;
import com.miverix.lulu.view.main.message.adapter.TcMessageAdapter;
import com.miverix.lulu.view.main.message.linstener.OptionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TcMessageActivity extends AbsPullRefreshActivity implements OptionListener {

    @InjectView(R.id.iv_back) protected ImageView mBackBtn;
    @InjectView(R.id.tv_title) protected TextView mTitle;
    @InjectView(R.id.right_tv_text) protected  TextView mRightBtn;

    private Logger logger = Logger.getLogger(TcMessageActivity.class);
    private TcMessageAdapter mAdapter;
    /**
     * Handed to the adapter at construction; later loads replace the content through
     * mAdapter.reset rather than through this field.
     */
    private List<TCModel> mList = new ArrayList<>();
    /**
     * The current user id, read once in initData, sent with every request and used as the access
     * key for local database writes.
     */
    private long mUid;
    /**
     * Either SessionKeyUtils.SYSTEM or FRIEND, chosen by isSystem. It selects the session window
     * marked read, the session deleted when the list comes back empty, and the scope of
     * DeleteTcMsgAction.
     */
    private long mSessionId;
    /**
     * Comes from the intent extra ARGS_IS_SYSTEM, so an intent without the extra shows friend
     * notices.
     */
    private boolean isSystem = false;

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The loading page stays up until postTC's callback calls hidePage, on success or failure.
        showPageLoading();
        initData();
        // postTCData must follow initData because it reads isSystem and mUid, and its callback
        // writes into mAdapter.
        postTCData();
    }

    private void initData() {
        mAdapter = new TcMessageAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        // The adapter also acts as the item click listener, so row taps are handled inside it.
        mListView.setOnItemClickListener(mAdapter);
        mUid = DragonApp.INSTANCE.getUserId_2();

        isSystem = getIntent().getBooleanExtra("ARGS_IS_SYSTEM", false);
        mAdapter.setSystem(isSystem);
        logger.i("is System TC Message ? " + isSystem);
        mSessionId = isSystem ? SessionKeyUtils.SYSTEM : SessionKeyUtils.FRIEND;
        mTitle.setText(isSystem ? R.string.system_message : R.string.friend_message);

        SessionWindow sessionWindow = IMSessionManager.getInstance().getSessionWindowByKey(SessionKeyUtils.getTCSessionKey(mSessionId));
        // The session key is built from mSessionId, so friend and system notices keep separate
        // read state.
        long lastMsgId = sessionWindow.getLastMsgId();

        // Runs only when the window has a last message id of 0 or more. It marks that id read with
        // the NOTIFY type, clears the unread counter, sets the acked id and a zero unread count on
        // the window, then saves it with updateSession.
        if (lastMsgId > -1L) {
            IMMessageManager.getInstance().setRead(mSessionId, lastMsgId, SessionKeyUtils.NOTIFY);
            IMUnreadMsgManager.getInstance().setRead(SessionKeyUtils.getSessionKey(mSessionId, SessionKeyUtils.NOTIFY));
            sessionWindow.setAckedMsgId(lastMsgId);
            sessionWindow.setUnreadMsgCount(0);
            IMSessionManager.getInstance().updateSession(sessionWindow);
        }

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRightBtn.setText(R.string.clean);
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete goes through postA, so a successful delete reloads the list; an empty
                // reload then also deletes the session window.
                deleteTcMessage();
            }
        });
    }

    /**
     * 請求通知數據
     */
    private void postTCData() {
        // The system flag selects SocietyTCAction, otherwise MemberTCAction; both go through
        // postTC with the same callback.
        if (isSystem) {
            SocietyTCAction action = new SocietyTCAction(mUid);
            postTC(action);
        } else {
            MemberTCAction action = new MemberTCAction(mUid);
            postTC(action);
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull re-requests the whole list for the current user, and postTC replaces the adapter
        // contents with the result.
        postTCData();
    }


    /**
     * 删除TC消息记录
     */
    private void deleteTcMessage() {
        DeleteTcMsgAction action = new DeleteTcMsgAction(mUid, mSessionId);
        postA(action);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tc_message;
    }

    //选择之后的回调
    @Override
    public void postUserOption(final long otherId, long memberid, final String avatar, final String name,
                               final int action, String guid) {


        // The action code goes to the server unchanged; locally, only action 0 also stores the
        // other user.
        FriendApplyAction friendAction = new FriendApplyAction(otherId, memberid, action, guid);
        showLoading();
        postAction(friendAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                // hideLoading runs whether or not the reply succeeded; the toast, the local save
                // and the reload happen only on success.
                if (null != data && data.isSuccess()) {
                    ToastUtils.show(mContext, data.getErrorMessge());

                    // For action 0 with otherId 42, the map {"42": model} is written through
                    // updateAccessList keyed by member_id under the current user, and the member
                    // is also inserted into the IM contacts.
                    if (action == 0) {
                        DBModelDao<MemberModel> modelDao = new DBModelDao<>(MemberModel.class);
                        MemberModel model = new MemberModel();
                        model.setUserId(mUid);
                        model.setMemberId(otherId);
                        model.setMemberAvatar(avatar);
                        model.setMemberNickName(name);

                        Map<String, MemberModel> map = new HashMap<>();
                        map.put(String.valueOf(otherId), model);
                        modelDao.updateAccessList(map, "member_id", String.valueOf(mUid));

                        //保存成员信息
                        IMContactsManager.getInstance().insertMember(model.convertToIMMember());
                    }
                    postTCData();
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    @Override
    public void postGroupOption(int typeId, final long groupId, long memberId, long otherId, String guid, boolean isAgree) {
        // Only typeId 202 and 200 are handled; any other value sends nothing and shows no loading.
        if (typeId == 202) {

            if (isAgree) {
                AgreeApplyJoinGroupAction action = new AgreeApplyJoinGroupAction(memberId, otherId, groupId, guid);
                showLoading();
                // This callback reads the reply without a null check, and on any reply it fetches
                // group info for groupId, then reloads the list.
                postAction(action, new RequestCallback<BaseEntry<String>>() {
                    @Override
                    public void onSuccess(BaseEntry<String> data) {
                        ToastUtils.show(mContext, data.getErrorMessge());
                        loadGroup(groupId);
                        postTCData();
                        hideLoading();
                    }

                    @Override
                    public void onFail(ErrorType errorType) {
                        logger.e(errorType.getMessage());
                        ToastUtils.show(mContext, errorType.getMessage());
                        hideLoading();
                    }
                });
            } else {
                // The 202 refusal carries no groupId, while the 200 refusal passes it.
                RefuseApplyJoinGroupAction action = new RefuseApplyJoinGroupAction(memberId, otherId, guid);
                postA(action);
            }

        } else if (typeId == 200) {
            if (isAgree) {
                // The trailing 1 is passed to the action as it stands.
                AgreeJoinGroupAction action = new AgreeJoinGroupAction(memberId, otherId, groupId, guid, 1);
                postA(action);
            } else {
                RefuseJoinGroupAction action = new RefuseJoinGroupAction(memberId, otherId, guid, groupId);
                postA(action);
            }
        }
    }

    @Override
    public void postSocietyOption(int typeId, final long societyId, long memberId, long otherId, String guid,
                                  boolean isAgree) {
        // 101 and 102 share one branch and 100 has its own; any other typeId sends nothing.
        if (typeId == 101
                || typeId == 102) {

            if (isAgree) {
                AgreeApplyJoinSociatyAction action = new AgreeApplyJoinSociatyAction(societyId,
                        memberId, otherId, guid);
                showLoading();
                postAction(action, new RequestCallback<BaseEntry<String>>() {
                    @Override
                    public void onSuccess(BaseEntry<String> stringBaseEntry) {
                        ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());

                        // Stores societyId as the app's current one and posts a sticky
                        // ChangeGuildEvent, so subscribers that register later still receive it.
                        // Society info is then loaded and the list reloaded.
                        DragonApp.INSTANCE.setSociatyId(societyId);
                        EventBus.getDefault().postSticky(new ChangeGuildEvent());

                        loadSociety();
                        postTCData();
                        hideLoading();
                    }

                    @Override
                    public void onFail(ErrorType errorType) {
                        // On failure this only logs and hides loading, with no toast.
                        logger.e(errorType.getMessage());
                        hideLoading();
                    }
                });
            } else {
                RefuseApplyJoinSociatyAction action = new RefuseApplyJoinSociatyAction(
                        memberId, otherId, guid);
                postA(action);
            }
        } else if (typeId == 100) {
            if (isAgree) {
                // For 100 both actions pass otherId before memberId, the reverse of the 101/102
                // actions.
                AgreeJoinSocietyAction action = new AgreeJoinSocietyAction(otherId, memberId, societyId, guid);
                postA(action);
            } else {
                RefuseJoinSocietyAtion action = new RefuseJoinSocietyAtion(otherId, memberId, societyId, guid);
                postA(action);
            }
        }
    }

    /**
     * Shared sender for requests whose reply is a BaseEntry of String. It toasts and reloads only
     * when the reply is non-null and isSuccess is true, and it hides loading on every path.
     */
    private void postA(Action action) {
        showLoading();
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                if (null != data && data.isSuccess()) {
                    ToastUtils.show(mContext, data.getErrorMessge());
                    postTCData();
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }


    private void postTC(Action action) {

        // Unlike postA, this shows no loading dialog; the page states and the refresh indicator
        // are used instead.
        postAction(action, new RequestCallback<BaseListData<TCModel>>() {
            @Override
            public void onSuccess(BaseListData<TCModel> data) {
                hidePage();
                // A null reply, a null list and an empty list are all treated as empty. In each
                // case the adapter gets a fresh empty list, the empty message and icon are chosen
                // by isSystem, and the session window for mSessionId is deleted.
                if (null == data || null == data.getList() || 0 == data.getList().size()) {
                    mAdapter.reset(new ArrayList<TCModel>());
                    if (!isSystem) {
                        showPageMsg(getString(R.string.empty_friend), R.mipmap.icon_empty_focus);
                    } else {
                        showPageMsg(getString(R.string.empty_system), R.mipmap.icon_empty_sys);
                    }
                    IMSessionManager.getInstance().deleteSessionBySessionKey(SessionKeyUtils.getTCSessionKey(mSessionId));
                } else {
                    List<TCModel> list = data.getList();
                    // Sorts in place before reset, so the adapter receives the list ordered by
                    // tcId, largest first.
                    collectionMessag(list);
                    mAdapter.reset(list);
                }
                // The more URL is set only on a successful, non-null reply; a null reply skips it.
                if (data != null && data.isSuccess()) {
                    setMoreUrl(data.getMoreUrl());
                }
                // Called in both callbacks so the pull indicator always stops.
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(ErrorType data) {
                logger.e(data.getMessage());
                ToastUtils.show(mContext, data.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }
        });
    }

    /**
     * 加载公会信息
     */
    private void loadSociety() {
        // The 0L second argument is passed as it stands.
        GroupAction action = new GroupAction(mUid, 0L);
        postAction(action, new RequestCallback<BaseListData<GroupModel>>() {
            @Override
            public void onSuccess(BaseListData<GroupModel> data) {

                // A null reply or null list returns without a toast; an empty list stores nothing.
                if (null == data || null == data.getList()) {
                    return;
                }
                List<GroupModel> list = data.getList();

                DBModelDao<GroupModel> groupDao = new DBModelDao<>(GroupModel.class);
                DBModelDao<ItemModel> itemDao = new DBModelDao<>(ItemModel.class);

                for (int i = 0; i < list.size(); i++) {
                    GroupModel model = list.get(i);
                    // Only entries whose getGroupMaster() is 1 are saved. Each group is inserted
                    // into the IM group manager first, then the GroupModel keyed by group_id and
                    // its ItemModel keyed by item_id are written under the current user.
                    if (model.getGroupMaster() == 1) {
                        IMGroup group = model.convertToIMGroup();
                        ItemModel item = model.createItemModel();
                        // 首先将公会插入到数据库中
                        IMGroupManager.getInstance().insertGroup(group);
                        groupDao.updateByAccess(model, "group_id", String.valueOf(model.getGroupId()), String.valueOf(mUid));
                        itemDao.updateByAccess(item, "item_id", String.valueOf(item.getItemId()), String.valueOf(mUid));
                        logger.i("公会信息保存完毕");
                    }
                }
            }

            @Override
            public void onFail(ErrorType data) {
                ToastUtils.show(mContext, data.getMessage());
            }
        });
    }

    /**
     * 获取群的信息
     *
     * @param groupId 群id
     */
    private void loadGroup(long groupId) {
        GroupInfoAction action = new GroupInfoAction(mUid, groupId);

        // The result is only logged; nothing is stored here.
        postAction(action, new RequestCallback<BaseEntry<GroupInfoModel>>() {
            @Override
            public void onSuccess(BaseEntry<GroupInfoModel> data) {
                logger.i("群信息保存完毕" + data.getMdata().toString());
            }

            @Override
            public void onFail(ErrorType data) {
                logger.e(data.getMessage());
                ToastUtils.show(mContext, data.getMessage());
            }
        });
    }


    /**
     * 按照消息id倒序排列
     */
    private void collectionMessag(List<TCModel> lists) {
        Collections.sort(lists, new Comparator<TCModel>() {
            @Override
            public int compare(TCModel con1, TCModel con2) {

                // Returns 1 when the second id is larger, so larger ids sort first: ids 3, 9, 5
                // become 9, 5, 3. Comparing with == and > instead of subtracting keeps long ids
                // from overflowing the int result.
                return con1.getTcId() == con2.getTcId() ? 0
                        : con2.getTcId() > con1.getTcId() ? 1 : -1;
            }
        });

    }

    /**
     * Handler for RefreshTcEvent; it reloads through onRefresh, the same path as a pull.
     */
    public void onEventMainThread(RefreshTcEvent mEvent) {
        onRefresh();
    }
}
