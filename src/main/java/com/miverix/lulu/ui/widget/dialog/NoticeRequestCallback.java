package com.miverix.lulu.ui.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to DialogGroupNotice's new notice: once it is published the group's notice list is
 * told ("newNotice") and the dialog closes with RESULT_OK.
 */
class NoticeRequestCallback implements RequestCallback {

    private final DialogGroupNotice activity;

    NoticeRequestCallback(DialogGroupNotice activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        ToastUtils.show(activity, "公告已发布");
        activity.sendBroadcast(new Intent("newNotice"));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
