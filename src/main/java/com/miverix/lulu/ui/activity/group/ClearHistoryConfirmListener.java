/*
 * Builds the group session key from the discussion group's IM id, deletes that session through the
 * IM session manager, and confirms with a toast.
 */
package com.miverix.lulu.ui.activity.group;

import android.view.View;

import com.prinetra.lib.util.ToastUtils;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.miverix.lulu.utils.ChatUtils;

/**
 * Yes: the discussion group's conversation is deleted.
 */
class ClearHistoryConfirmListener implements View.OnClickListener {

    private final DiscussGroupManagerActivity activity;

    ClearHistoryConfirmListener(DiscussGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The key comes from ChatUtils, the same helper that builds the key used to open a group's
        // chat.
        IMSessionManager.getInstance().deleteSessionBySessionKey(
                ChatUtils.getGroupSessionKey(activity.discussGroup.getDiscuss_im_id()));
        ToastUtils.show(activity, "已清空聊天记录");
    }
}
