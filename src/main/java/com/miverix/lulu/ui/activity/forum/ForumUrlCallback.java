package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * A link of the post's page that the server answers: the page goes there.
 */
class ForumUrlCallback implements ResponseListener {

    private final ForumDetailActivity activity;

    ForumUrlCallback(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.webView.loadUrl(activity.forumUrl);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }
}
