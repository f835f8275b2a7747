/*
 * Each tapped row's GroupEntity supplies its peer id, and ChatUtils turns that into a group
 * session key to open the chat.
 */
package com.miverix.lulu.ui.activity.group;

import android.view.View;
import android.widget.AdapterView;

import com.prinetra.im.db.entity.GroupEntity;
import com.miverix.lulu.utils.ChatUtils;

/**
 * A group opens its chat.
 */
class GroupListItemClickListener implements AdapterView.OnItemClickListener {

    private final GroupListActivity activity;

    GroupListItemClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupEntity group = (GroupEntity) parent.getItemAtPosition(position);
        // getItemAtPosition can return null, for example for a list header without data; then the
        // tap does nothing.
        if (group != null) {
            ChatUtils.startChat(activity, ChatUtils.getGroupSessionKey(group.getPeerId()));
        }
    }
}
