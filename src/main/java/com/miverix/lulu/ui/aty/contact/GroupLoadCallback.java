package com.miverix.lulu.ui.aty.contact;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_Group;

/**
 * The member's groups, asked for when the chat's group is not stored on the device: the one whose
 * chat id is the chat's is stored, becomes the chat's group and its settings open.
 */
class GroupLoadCallback implements RequestCallback {

    private final ChatActivity activity;

    GroupLoadCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        for (DB_Group group : UserInfoCallback.readGroups(response)) {
            if (String.valueOf(group.getGroup_server_id()).equals(activity.getTargetId())) {
                DBHelper.getInstance(activity).save(group, "group_server_id=" + group.getGroup_server_id());
                activity.group = group;
                activity.loadGroupInfo(false);
                activity.openGroupSettings();
                return;
            }
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
