package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply was posted: the replies are read again; a refusal is shown in a message box.
 */
class ReplyCallback implements ResponseListener {

    private final ForumDetailActivity activity;

    ReplyCallback(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, "回复成功");
        activity.loadReplies();
    }

    @Override
    public void onError(int code, String message) {
        activity.showMessageDialog(message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        activity.showMessageDialog(message);
    }
}
