// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): told when the
// signed-in user is removed from a group or a group is ended (the members version B's chat uses).
package com.easemob.chat;

public interface GroupChangeListener {

    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroy(String groupId, String groupName);
}
