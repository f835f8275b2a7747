/*
 * Reports how the join request went: success toasts a fixed confirmation and sets the activity's
 * result code to REQUEST_JOIN, while errors and failures only toast the server's message.
 */
package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to a request to join the guild.
 */
class JoinGuildCallback implements ResponseListener {

    private final GuildDetailsActivity activity;

    JoinGuildCallback(GuildDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, "申请已提交");
        // The result is set but the screen stays open, so the caller receives it only when this
        // activity finishes.
        activity.setResult(GuildDetailsActivity.REQUEST_JOIN);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.show(activity, message);
    }
}
