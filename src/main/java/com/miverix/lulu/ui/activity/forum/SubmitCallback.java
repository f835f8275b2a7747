package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The post is sent: a message box says so, and closing it closes the editor; a refusal is shown.
 */
class SubmitCallback implements ResponseListener {

    private final SubmitArticleActivity activity;

    SubmitCallback(SubmitArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.showDialog("发帖成功");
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
