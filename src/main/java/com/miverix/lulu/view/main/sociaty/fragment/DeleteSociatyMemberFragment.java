/*
 * Lists the members of a society's group in a pull-to-refresh list, lets the user tick members and
 * removes the ticked ones in one request. getMemberList fetches pages: a first page replaces the
 * adapter contents and updates the count label, and later pages are appended. Row taps set the
 * selection flag on each model, and deleteReq collects the ticked members into an id string
 * through the adapter. A successful delete, or a DelMemberEvent, reloads page 1.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.DeleteMemberAction;
import com.miverix.lulu.data.action.sociaty.GetMemberAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.event.DelEvent;
import com.miverix.lulu.event.DelMemberEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.sociaty.adapter.DeleteSociatyMemberAdapter;

import java.util.ArrayList;

/**
 * 说明:删除社团成员
 */
public class DeleteSociatyMemberFragment extends AbsPullRefreshFragment
        implements AdapterView.OnItemClickListener {

    private DeleteSociatyMemberAdapter mAdapter;
    @InjectView(R.id.tv_delete_count)
    protected TextView mCountTv;
    /**
     * Group whose members are listed and deleted; mSociaty_Id is not sent in any request here and
     * is only forwarded to the search screen.
     */
    @Restore("ARGS_GROUP_ID")
    protected long mGroupId;
    @Restore("sociaty_id")
    protected long mSociaty_Id;

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("移除成员");
        initView();
        showPageLoading();
        // Goes through onRefresh so the first load takes the same page-1 path as a pull-down.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMemberList(1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Pull-up loads nothing unless the inherited page counter has moved past 1.
        if (page > 1) {
            getMemberList(page, true);
        }
    }

    @OnClick(R.id.tv_delete_cancel)
    public void cancelListen() {
        // Clears the flag only on items already loaded into the adapter, then redraws so the check
        // boxes follow the models and resets the count label.
        for (SociatyMemberModel model : mAdapter.getList()) {
            model.setIsSelect(false);
        }
        mAdapter.notifyDataSetChanged();
        showTextCount();
    }

    private void initView() {
        mAdapter = new DeleteSociatyMemberAdapter(mContext, new ArrayList<>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delete_member;
    }

    @OnClick(R.id.et_recent_search)
    public void goSearchListen() {
        // Opens the search fragment inside TitleBarActivity, passing both ids and the
        // delete-member mode under the same keys this fragment is restored from.
        Bundle bundle = new BundleWidth().with("targetClass", SearchSocietyMemberFragment.class)
                .with("ARGS_GROUP_ID", mGroupId).with("sociaty_id", mSociaty_Id).with("index", SearchSocietyMemberFragment.INT_TYPE_DELETE_MEMBER).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    private void getMemberList(int page, final boolean isMore) {
        // Member pages are requested by group id, not society id, with an empty string as the
        // third argument.
        GetMemberAction mActionType = new GetMemberAction(DragonApp.INSTANCE.getUserId_2(),
                mGroupId, "", page);

        postAction(mActionType, new RequestCallback<BaseListData<SociatyMemberModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyMemberModel> memberModelBaseListData) {
                if (memberModelBaseListData != null && memberModelBaseListData.isSuccess()) {
                    // A null or unsuccessful response leaves the list as it was; the count label
                    // is refreshed only when the list is replaced, not when a page is appended.
                    if (isMore) {
                        mAdapter.addAll(memberModelBaseListData.getList());
                    } else {
                        mAdapter.reset(memberModelBaseListData.getList());
                        showTextCount();
                    }
                    setMoreUrl(memberModelBaseListData.getMoreUrl());
                }
                hidePage();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                mListView.onRefreshComplete();
                hidePage();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object instanceof DelMemberEvent) {
            getMemberList(1, false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is shifted down by one before indexing the adapter, so position 3
        // reads adapter item 2.
        SociatyMemberModel member = mAdapter.getItem(position - 1);
        // A tap on the current user's own row does nothing, so users cannot select themselves.
        if (member.getMemberId() == DragonApp.INSTANCE.getUserId_2()) {
            return;
        }

        // A member_level of "-1" marks the president, who cannot be removed; every other member
        // toggles.
        if (member.getMember_level().equals("-1")) {
            ToastUtils.show(mContext, "不能移除会长");
        } else {
            // The check box is flipped directly and its new state is copied into the model, since
            // the model flag is the state that is kept and later cleared by cancelListen.
            CheckBox cb = (CheckBox) view.findViewById(R.id.cb_add_game);
            cb.setChecked(!cb.isChecked());
            member.setIsSelect(cb.isChecked());
            showTextCount();
        }

    }

    @OnClick(R.id.ll_delete_submit)
    public void deleteReq() {
        // An empty id string means nothing is ticked, so no request is sent.
        String other_ids = mAdapter.getAllChooseId();
        if (TextUtils.isEmpty(other_ids)) {
            ToastUtils.show(mContext, "暂未选中任何人");
        } else {
            DeleteMemberAction deleteMemberAction = new DeleteMemberAction(DragonApp.INSTANCE.getUserId_2(),
                    other_ids, mGroupId);
            showLoading("删除中...");
            postAction(deleteMemberAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    // Only a success response reloads page 1, but DelEvent is posted whenever
                    // onSuccess runs, even when the server reports failure.
                    if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                        getMemberList(1, false);
                    }
                    EventBus.getDefault().post(new DelEvent());
                    if (stringBaseEntry != null) {
                        ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                    }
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

    private void showTextCount() {
        // Shows the number of items the adapter reports as selected, e.g. two ticked members
        // display "2".
        mCountTv.setText(mAdapter.getAllSelectGame().size() + "");
    }
}
