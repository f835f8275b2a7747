/*
 * On OK, the manager screen's IM group id string is parsed as an int and mapped to a group session
 * key, then that session is deleted and a toast is shown.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.lib.util.ToastUtils;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.utils.ChatUtils;

/**
 * OK: the group's conversation is deleted.
 */
class GroupClearDialogListener implements ConfirmDialog.DialogListener {

    private final GroupManagerActivity activity;

    GroupClearDialogListener(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // This is the same key and deletion as the detail screen's clear-message confirm, so for
        // the same id both screens remove the same session.
        IMSessionManager.getInstance().deleteSessionBySessionKey(
                ChatUtils.getGroupSessionKey(Integer.parseInt(activity.imGroupId)));
        ToastUtils.show(activity, "已清空聊天记录");
    }
}
