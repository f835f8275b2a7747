/*
 * Chains the create flow: a successful upload leads to the screen's createGroup, while an error or
 * a failure shows the message and stops the chain.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The chosen picture is uploaded: the group or discussion group is created next.
 */
class DiscussCreateCallback implements ResponseListener {

    private final AddGroupActivity activity;

    DiscussCreateCallback(AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // The upload reply is not passed on to createGroup.
        activity.createGroup();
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
