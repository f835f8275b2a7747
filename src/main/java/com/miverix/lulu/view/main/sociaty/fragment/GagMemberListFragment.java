/*
 * Lists the muted members of a group and lets the user select some and lift their mute. Pages of
 * members come from GetMemberAction: page 1 replaces the adapter contents and later pages are
 * appended. A tap toggles a member's checkbox and selection flag, and the counter shows how many
 * members are selected. Submit joins the chosen ids, posts a GagAction and reloads page 1 when it
 * succeeds. A DelMemberEvent and every resume also reload page 1.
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

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.GagAction;
import com.miverix.lulu.data.action.sociaty.GetMemberAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.event.DelMemberEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.sociaty.adapter.DeleteSociatyMemberAdapter;

import java.util.ArrayList;

/**
 * 禁言列表界面
 */
public class GagMemberListFragment extends AbsPullRefreshFragment implements AdapterView
    .OnItemClickListener {

  @Restore("sociaty_id") protected long mSociaty_Id;
  /**
   * Group id restored under "ARGS_GROUP_ID"; the member query, the mute request and the search
   * screen all use it.
   */
  @Restore("ARGS_GROUP_ID") protected long mGroupId;

  /**
   * Holds member models whose isSelect flag drives the checkboxes, the counter and the ids sent on
   * submit.
   */
  private DeleteSociatyMemberAdapter mAdapter;

  @InjectView(R.id.tv_delete_count) protected TextView mCountTv;

  @InjectView(R.id.tv_delete_ok) protected TextView mDeleteText;

  @Override protected PullToRefreshBase.Mode setMode() {
    return PullToRefreshBase.Mode.BOTH;
  }

  @Override protected void afterCreate(Bundle savedInstanceState) {
    super.afterCreate(savedInstanceState);
    setTitle("禁言列表");
    // initView must come before onRefresh because the request callback writes to mAdapter.
    initView();
    showPageLoading();
    onRefresh();
  }

  @Override public void onRefresh() {
    super.onRefresh();
    getMemberList(1, false);
  }

  @Override public void onResume() {
    super.onResume();
    // Each resume reloads page 1, so the list is fetched again on returning from another screen.
    onRefresh();
  }

  @Override public void onLoadMore() {
    super.onLoadMore();
    if (page > 1) {
      getMemberList(page, true);
    }
  }

  @OnClick(R.id.tv_delete_cancel) public void cancelListen() {
    // Clears the selection of every loaded member, then redraws and sets the counter back to 0.
    for (SociatyMemberModel model : mAdapter.getList()) {
      model.setIsSelect(false);
    }
    mAdapter.notifyDataSetChanged();
    showTextCount();
  }

  private void initView() {
    mDeleteText.setText("取消禁言");
    mAdapter = new DeleteSociatyMemberAdapter(mContext, new ArrayList<SociatyMemberModel>());
    mListView.setAdapter(mAdapter);
    mListView.setOnItemClickListener(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_delete_member;
  }

  @OnClick(R.id.et_recent_search) public void goSearchListen() {
    Bundle bundle =
        new BundleWidth().with("targetClass", SearchGagMemberFragment.class)
            .with("ARGS_GROUP_ID", mGroupId).get();
    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
  }

  private void getMemberList(final int page, final boolean isMore) {
    // Built fresh for each call with the current user id and mGroupId; page picks which slice the
    // server returns.
    GetMemberAction mActionType =
        new GetMemberAction(DragonApp.INSTANCE.getUserId_2(), mGroupId, "",
            1, page);
    postAction(mActionType, new RequestCallback<BaseListData<SociatyMemberModel>>() {
      @Override public void onSuccess(BaseListData<SociatyMemberModel> memberModelBaseListData) {

        if (memberModelBaseListData != null && memberModelBaseListData.isSuccess()) {
          // isMore chooses append or replace. A first page resets the adapter and recounts,
          // because the old items and their selections are gone.
          if (isMore) {
            mAdapter.addAll(memberModelBaseListData.getList());
          } else {
            mAdapter.reset(memberModelBaseListData.getList());
            showTextCount();
          }

          // The more-URL changes only on success, so a failed request leaves the paging state as
          // it was.
          setMoreUrl(memberModelBaseListData.getMoreUrl());
        }

        hidePage();
        mListView.onRefreshComplete();
      }

      @Override public void onFail(ErrorType errorType) {
        mListView.onRefreshComplete();
        hidePage();
        ToastUtils.show(mContext, errorType.getMessage());
      }
    });
  }

  @Override public void onEventMainThread(Object object) {
    super.onEventMainThread(object);
    if (object instanceof DelMemberEvent) {
      getMemberList(1, false);
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The list position is one ahead of the adapter index: position 1 maps to item 0.
    SociatyMemberModel member = mAdapter.getItem(position - 1);
    // A tap on the current user's own row is ignored, so that member can never be selected.
    if (member.getMemberId() != DragonApp.INSTANCE.getUserId_2()) {
      CheckBox cb = (CheckBox) view.findViewById(R.id.cb_add_game);
      // The checkbox flips first and its new state is copied into the model, keeping the view and
      // isSelect in step.
      cb.setChecked(!cb.isChecked());
      member.setIsSelect(cb.isChecked());
      showTextCount();
    }
  }

  @OnClick(R.id.ll_delete_submit) public void deleteReq() {
    // getAllChooseId returns the selected ids as one string; an empty string means nothing is
    // selected, and no request is sent.
    String other_ids = mAdapter.getAllChooseId();
    if (TextUtils.isEmpty(other_ids)) {
      ToastUtils.show(mContext, "暂未选中任何人");
    } else {
      GagAction action =
          new GagAction(DragonApp.INSTANCE.getUserId_2(), mGroupId, 0, other_ids);
      showLoading("操作中...");
      postAction(action, new RequestCallback<BaseEntry<String>>() {
        @Override public void onSuccess(BaseEntry<String> data) {
          if (data != null && data.isSuccess()) {
            // Success reloads page 1, which resets the adapter and the counter.
            getMemberList(1, false);
          }
          if (data != null) {
            ToastUtils.show(mContext, data.getErrorMessge());
          }
          // Both outcomes hide the page view, the dialog and the refresh indicator.
          hidePage();
          hideLoading();
          mListView.onRefreshComplete();
        }

        @Override public void onFail(ErrorType errorType) {
          ToastUtils.show(mContext, errorType.getMessage());
          hidePage();
          hideLoading();
          mListView.onRefreshComplete();
        }
      });
    }
  }

  private void showTextCount() {
    // Counts selected items through getAllSelectGame; three checked rows show "3".
    mCountTv.setText("" + mAdapter.getAllSelectGame().size());
  }
}
