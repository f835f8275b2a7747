package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;

/**
 * A next page of members is added to the list (which is sorted again).
 */
class MemberLoadMoreCallback extends MemberLoadCallback {

    MemberLoadMoreCallback(MemberListActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.appendMembers(activity.loadActiveMembers(dbQuery, null));
        activity.setNextUrl(dbQuery.getNextUrl());
        activity.memberAdapter.notifyDataSetChanged();
        activity.refreshListView.onRefreshComplete();
    }
}
