package com.miverix.lulu.ui.aty.contact;

import android.widget.Toast;

import com.easemob.chat.GroupChangeListener;
import com.miverix.lulu.R;

/**
 * The group of ChatActivity's chat: when the member is removed from it or it is ended, the chat
 * says so and closes.
 */
class GroupChangeHandler implements GroupChangeListener {

    private final ChatActivity activity;

    GroupChangeHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {
        close(groupId, R.string.bchat_removed_from_group);
    }

    @Override
    public void onGroupDestroy(String groupId, String groupName) {
        close(groupId, R.string.bchat_group_destroyed);
    }

    private void close(final String groupId, final int message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (groupId.equals(activity.getTargetId())) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        });
    }
}
