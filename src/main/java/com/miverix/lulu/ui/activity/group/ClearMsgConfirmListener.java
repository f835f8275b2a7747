/*
 * Parses the detail screen's IM group id string as an int, turns it into a group session key,
 * deletes that session, then shows a toast.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.lib.util.ToastUtils;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.utils.ChatUtils;

/**
 * Confirmed: the group's conversation is deleted.
 */
class ClearMsgConfirmListener implements ConfirmDialog.OnConfirmListener {

    private final GroupDetailActivity activity;

    ClearMsgConfirmListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // imGroupId is held as a string, so it must contain a decimal int here or parseInt throws.
        IMSessionManager.getInstance().deleteSessionBySessionKey(
                ChatUtils.getGroupSessionKey(Integer.parseInt(activity.imGroupId)));
        ToastUtils.show(activity, "已清空聊天记录");
    }
}
