// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the
// chat groups, kept in memory on this device (no chat server); a created group gets the next
// number as its id.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private long nextId = 1;

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    private String currentUser() {
        return EMChatManager.getInstance().getCurrentUser();
    }

    private EMGroup require(String groupId) throws EaseMobException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new EaseMobException("group not found: " + groupId);
        }
        return group;
    }

    /**
     * Empty in this stub, since groups live only in this object's memory; the SDK fills its list
     * here from the groups stored on the device.
     */
    public void loadAllGroups() {
    }

    public List<EMGroup> getAllGroups() {
        return new ArrayList<EMGroup>(groups.values());
    }

    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /**
     * Reads the in-memory group, unlike the SDK, which fetches the group from the chat server.
     */
    public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        return require(groupId);
    }

    public List<EMGroup> getGroupsFromServer() throws EaseMobException {
        List<EMGroup> mine = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values()) {
            if (group.getMembers().contains(currentUser())) {
                mine.add(group);
            }
        }
        return mine;
    }

    public void createOrUpdateLocalGroup(EMGroup group) {
        groups.put(group.getGroupId(), group);
    }

    /**
     * needApproval is ignored here, whereas the SDK creates a group whose joins need the owner's
     * approval.
     */
    public EMGroup createPublicGroup(String name, String description, String[] members, boolean needApproval)
            throws EaseMobException {
        EMGroup group = new EMGroup(String.valueOf(nextId++));
        group.setGroupName(name);
        group.setDescription(description);
        group.setOwner(currentUser());
        group.getMembers().add(currentUser());
        if (members != null) {
            Collections.addAll(group.getMembers(), members);
        }
        groups.put(group.getGroupId(), group);
        return group;
    }

    public void changeGroupName(String groupId, String name) throws EaseMobException {
        require(groupId).setGroupName(name);
    }

    public void joinGroup(String groupId) throws EaseMobException {
        List<String> members = require(groupId).getMembers();
        if (!members.contains(currentUser())) {
            members.add(currentUser());
        }
    }

    /** Groups here need no approval: the applicant joins. */
    public void applyJoinToGroup(String groupId, String reason) throws EaseMobException {
        joinGroup(groupId);
    }

    public void acceptApplication(String userName, String groupId) throws EaseMobException {
        addUsersToGroup(groupId, new String[]{userName});
    }

    /**
     * Only checks that the group exists; the SDK sends the refusal to the chat server.
     */
    public void declineApplication(String userName, String groupId, String reason) throws EaseMobException {
        require(groupId);
    }

    public void addUsersToGroup(String groupId, String[] userNames) throws EaseMobException {
        List<String> members = require(groupId).getMembers();
        for (String userName : userNames) {
            if (!members.contains(userName)) {
                members.add(userName);
            }
        }
    }

    public void inviteUser(String groupId, String[] userNames, String reason) throws EaseMobException {
        addUsersToGroup(groupId, userNames);
    }

    public void removeUserFromGroup(String groupId, String userName) throws EaseMobException {
        EMGroup group = require(groupId);
        group.getMembers().remove(userName);
        if (userName != null && userName.equals(currentUser())) {
            for (GroupChangeListener listener : new ArrayList<GroupChangeListener>(listeners)) {
                listener.onUserRemoved(groupId, group.getGroupName());
            }
        }
    }

    public void exitFromGroup(String groupId) throws EaseMobException {
        require(groupId).getMembers().remove(currentUser());
    }

    /** The owner leaving ends the group. */
    public void exitAndDeleteGroup(String groupId) throws EaseMobException {
        EMGroup group = require(groupId);
        groups.remove(groupId);
        for (GroupChangeListener listener : new ArrayList<GroupChangeListener>(listeners)) {
            listener.onGroupDestroy(groupId, group.getGroupName());
        }
    }

    // Version B's chat: listeners told when the user is removed from a group or a group ends.

    private final List<GroupChangeListener> listeners = new ArrayList<GroupChangeListener>();

    public void addGroupChangeListener(GroupChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        listeners.remove(listener);
    }
}
