/*
 * On a like's success, the post held by the detail screen is marked liked, its count goes up by
 * one and the screen redraws it, then an event goes out on the default EventBus for other screens;
 * an error or a failure only shows the message as a toast.
 */
package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.ui.event.ZanEvent;

import de.greenrobot.event.EventBus;

/**
 * The post was liked: it shows as liked with one more like, and the post lists hear of it.
 */
class LikeCallback implements ResponseListener {

    private final ForumDetailActivity activity;

    LikeCallback(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // The detail may not be loaded yet; then only the event is posted.
        if (activity.detailBean != null) {
            activity.detailBean.hasZan = true;
            activity.detailBean.number += 1;
            activity.bindArticle(activity.detailBean);
        }
        EventBus.getDefault().post(new ZanEvent(1, 0, 1));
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
