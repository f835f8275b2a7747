package com.miverix.lulu.ui.utils;

/**
 * Calls of the old API that look a group or a member up by id; RequestFactory.create makes them
 * ready to send. The method names are not in the tree and were chosen from the callers.
 */
public class ApiUrls {

    /** A chat group's details (name, icon, owner, ...) by the group's chat id. */
    public static ApiRequest byGroupId(String groupServerId) {
        return new ApiRequest("member.getGroupInfo", "group_server_id", groupServerId);
    }

    /** The chat groups the member is in (SociatyRequests.getUserGroups). */
    public static ApiRequest byUserId(int memberId) {
        return SociatyRequests.getUserGroups(memberId);
    }
}
