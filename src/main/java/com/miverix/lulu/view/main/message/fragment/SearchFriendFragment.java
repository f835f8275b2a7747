/*
 * Shows a pull-to-refresh list of members found for the search term in mNickName, fetched page by
 * page through TempMemberAction. Page 1 replaces the adapter's content and later pages append to
 * it. The adapter receives this fragment as its AddFriendListener, so an add request from a list
 * row comes back to addFriendAction. That method posts ApplyFriendAction for the current user.
 * When the request succeeds and needCheck is false, it stores the member in the local database and
 * the IM contacts, then opens a conversation with that member.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.message.TempMemberAction;
import com.miverix.lulu.data.action.user.ApplyFriendAction;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.message.TempMemberModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.adapter.TempMemberAdapter;
import com.miverix.lulu.view.main.message.linstener.AddFriendListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加好友
 */
public class SearchFriendFragment extends AbsPullRefreshFragment implements AddFriendListener {
    Logger logger = Logger.getLogger(SearchFriendFragment.class);
    private TempMemberAdapter mAdapter;

    /**
     * Search term sent with every TempMemberAction; tagged with the ARGS_SEARCH_KEY key for the
     * framework's Restore handling.
     */
    @Restore("ARGS_SEARCH_KEY")
    protected String mNickName;

    private List<TempMemberModel> tempMembers = new ArrayList<TempMemberModel>();

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH enables pull-down, which leads to onRefresh and page 1, and pull-up, which leads to
        // onLoadMore.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        showPageLoading();
        // initData must run before loadData because the request callbacks write into mAdapter.
        initData();
        loadData(1);
    }

    /** 加载更多 */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Relies on the inherited page counter being past 1; otherwise no request is sent, so page
        // 1 is loaded only by afterCreate or onRefresh.
        if (page > 1) {
            loadData(page);
        }
    }

    private void initData() {
        Drawable focus = mContext.getResources().getDrawable(R.mipmap.icon_empty_focus);
        focus.setBounds(0, 0, focus.getIntrinsicWidth(), focus.getIntrinsicHeight());

        setTitle("添加好友");

        mAdapter = new TempMemberAdapter(mContext, tempMembers, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mAdapter);
    }

    /** 加载数据 */
    private void loadData(final int page) {
        // The page parameter shadows the inherited field, so the callback sees the page that was
        // actually requested.
        TempMemberAction action = new TempMemberAction(mNickName, page);
        postAction(action, new RequestCallback<BaseListData<TempMemberModel>>() {

            @Override
            public void onSuccess(BaseListData<TempMemberModel> data) {
                // Null data, a null list or an empty list all show the empty-result message and
                // leave the adapter unchanged.
                if (data == null || data.getList() == null || data.getList().size() == 0) {
                    showListPageMsg("抱歉没有找到好友~", R.mipmap.icon_empty_focus);
                } else {
                    // A request for page 1 (for example after a refresh) resets the list; page 2
                    // and above append to it.
                    if (page < 2) {
                        mAdapter.reset(data.getList());
                    } else {
                        mAdapter.addAll(data.getList());
                    }
                    // The next-page URL is handed to the base class only when results arrive.
                    setMoreUrl(data.getMoreUrl());
                }
                // Called on both success and failure so the pull indicator always stops.
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                // A failure is only logged, so the list keeps its previous rows.
                logger.e(errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }

        });
    }

    /** 刷新 */
    @Override
    public void onRefresh() {
        super.onRefresh();

        loadData(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_add_friend_list;
    }

    /** 添加好友 */
    @Override
    public void addFriendAction(long tempMemberId, final boolean needCheck, final MemberModel model) {
        // Paired with hideLoading in both callbacks.
        showLoading();
        // The applicant is the current user from DragonApp, and the target is tempMemberId.
        ApplyFriendAction action = new ApplyFriendAction(DragonApp.INSTANCE.getUserId_2(), tempMemberId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                // The server's message is shown whether or not the application succeeded.
                ToastUtils.show(mContext, data.getErrorMessge());
                // The member is treated as a friend at once only when no check is needed; model
                // must be non-null on this path.
                if (data.isSuccess() && !needCheck) {
                    DBModelDao<MemberModel> modelDao = new DBModelDao<MemberModel>(MemberModel.class);
                    Map<String, MemberModel> map = new HashMap<String, MemberModel>();
                    map.put(String.valueOf(model.getMemberId()), model);
                    // The map is keyed by the member id as a string and written through DBModelDao
                    // against the member_id column, with the current user id passed alongside.
                    modelDao.updateAccessList(map, "member_id", String.valueOf(DragonApp.INSTANCE.getUserId_2()));
                    //将本地化存放
                    IMContactsManager.getInstance().insertMember(model.convertToIMMember());

                    //----------------------跳转----------------------
                    Intent intent = new Intent(getActivity(), ConversationActivity.class);
                    // The session key is derived from the member id as a user-type session.
                    intent.putExtra("chat_session_key", SessionKeyUtils.getUserTypeSessionKey(model.getMemberId()));
                    JumpToActivity.jumpToClose(mContext, intent);
                    //----------------------跳转----------------------

                }
                // Runs on every success path, including after the jump to the conversation.
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });

    }

}
