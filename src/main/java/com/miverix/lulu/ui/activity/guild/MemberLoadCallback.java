package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import java.util.List;

/**
 * The first page of members (or a search's result) replaces the list: only active members, with
 * their index headers, sorted; the page keeps the next page's address.
 */
class MemberLoadCallback implements ResponseListener {

    final MemberListActivity activity;

    MemberLoadCallback(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        List members = activity.loadActiveMembers(dbQuery, null);
        activity.clearMembers();
        activity.appendMembers(members);
        activity.setNextUrl(dbQuery.getNextUrl());
        activity.memberAdapter.notifyDataSetChanged();
        if (activity.members.isEmpty()) {
            activity.showState(BPullRefreshActivity.STATE_EMPTY);
        }
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
        activity.finishLoading();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
