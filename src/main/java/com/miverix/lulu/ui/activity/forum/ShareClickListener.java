/*
 * Each tap sets up the share content through the screen's share helper and then opens the share
 * panel of that helper's controller on this activity.
 */
package com.miverix.lulu.ui.activity.forum;

import android.view.View;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * "分享": the share panel with the post's text, title and address.
 */
class ShareClickListener implements View.OnClickListener {

    private final ForumDetailActivity activity;

    ShareClickListener(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs on every tap, before the panel opens, so the panel is built from the helper's
        // current state.
        activity.shareHelper.initShared();
        activity.shareHelper.getController().openShare(activity, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int status, SocializeEntity entity) {
            }
        });
    }
}
