package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * A change to the members was accepted: the reply's message is shown, checks are cleared and the
 * list is loaded again.
 */
class MemberChangeCallback implements ResponseListener {

    final MemberListActivity activity;

    MemberChangeCallback(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, dbQuery.getErrorMessage());
        activity.memberAdapter.reset();
        activity.onPullDownRefresh();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
