/*
 * Handles the server's answer to removing one game. On success the row at the stored index leaves
 * the adapter's data, and the count text is rebuilt from the adapter. On an error or a failure
 * only the message is shown.
 */
package com.miverix.lulu.ui.activity.Sociaty;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to a game's removal: the game leaves the list and the count.
 */
class DelGameCallback implements ResponseListener {

    private final SociatyGameDeleteActivity activity;
    private final int index;

    DelGameCallback(SociatyGameDeleteActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // Removal is by position, so the index must still point at the game that was confirmed.
        activity.adapter.getData().remove(index);
        activity.adapter.notifyDataSetChanged();
        activity.gameNumView.setText("共" + activity.adapter.getCount() + "款游戏");
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.showToast(activity, message);
    }
}
