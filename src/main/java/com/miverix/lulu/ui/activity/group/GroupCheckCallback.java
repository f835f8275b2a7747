/*
 * After the join-check setting is sent, success sets the switch from the screen's checkFlag and
 * shows the server's message; an error only shows a toast and leaves the switch as it was.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The join check was changed: the switch shows the flag sent (on unless it is "0").
 */
class GroupCheckCallback implements ResponseListener {

    private final GroupManagerActivity activity;

    GroupCheckCallback(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // Any value other than "0", null included, turns the switch on: "1" gives on, "0" gives
        // off.
        activity.needCheckSwitch.setChecked(!"0".equals(activity.checkFlag));
        ToastUtils.show(activity, dbQuery.getErrorMessage());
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
