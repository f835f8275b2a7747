/*
 * Turns the reply to a discussion-group lookup into screen state. A parsed group is stored on the
 * activity and shown, and a missing one shows the empty page. Errors and failures end in a toast
 * of the server's message.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.im.imservice.entity.cmd.IMDiscussGroup;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The discussion group's info is shown.
 */
class LoadDiscussGroupCallback implements ResponseListener {

    private final DiscussGroupManagerActivity activity;

    LoadDiscussGroupCallback(DiscussGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        IMDiscussGroup group = dbQuery.getObject(IMDiscussGroup.class, null);
        if (group == null) {
            activity.showEmpty();
            return;
        }
        // Stored before it is shown, so the activity holds the same group that is on screen.
        activity.discussGroup = group;
        activity.showGroupInfo(group);
        activity.showContent();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        // A failure is handled the same as an error, and the parsed reply is not used.
        onError(code, message);
    }
}
