/*
 * Builds, without sending, discussion group requests against ServerConfig.apiHost from one lazily
 * made instance. In the requests that change a group, member_id names the member who acts and
 * discuss_id the group; getMembers and searchMembers send no member_id. Requests on several
 * members at once pass them all in one member_ids value, whose format the caller sets.
 */
package com.miverix.lulu.http.api.discuss;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests of the discussion groups: create, info, members, admins, leave and dismiss.
 */
public class DiscussApi {

    private static DiscussApi instance;

    public static synchronized DiscussApi getInstance() {
        if (instance == null) {
            instance = new DiscussApi();
        }
        return instance;
    }

    public ApiRequest createDiscussGroup(Object groupName, Object groupNote, Object userId, Object selectedIds) {
        // A new group has no discuss_id yet, so it goes by discuss_name and discuss_note, with the
        // chosen members in member_ids.
        return new ApiRequest(ServerConfig.apiHost, "discuss.createDiscussGroup").put("discuss_name", groupName).put("discuss_note", groupNote).put("member_id", userId).put("member_ids", selectedIds);
    }

    public ApiRequest getDiscussGroupInfo(Object userId, Object groupId) {
        return new ApiRequest(ServerConfig.apiHost, "discuss.getDiscussGroupInfo").put("member_id", userId).put("discuss_id", groupId);
    }

    public ApiRequest dismissDiscussGroup(Object userId, Object groupId) {
        return new ApiRequest(ServerConfig.apiHost, "discuss.dismissDiscussGroup").put("member_id", userId).put("discuss_id", groupId);
    }

    public ApiRequest exitDiscussGroup(Object userId, Object groupId) {
        return new ApiRequest(ServerConfig.apiHost, "discuss.exitDiscussGroup").put("member_id", userId).put("discuss_id", groupId);
    }

    public ApiRequest updateDiscussGroup(Object userId, Object groupId, Object iconPath, Object groupDesc) {
        // The description goes as discuss_desc here but as discuss_note at creation; iconPath is
        // sent under discuss_image as given.
        return new ApiRequest(ServerConfig.apiHost, "discuss.updateDiscussGroup").put("member_id", userId).put("discuss_id", groupId).put("discuss_image", iconPath).put("discuss_desc", groupDesc);
    }

    public ApiRequest getMembers(Object groupId) {
        return new ApiRequest(ServerConfig.apiHost, "discuss.getMembers").put("discuss_id", groupId);
    }

    public ApiRequest searchMembers(Object groupId, Object keyword) {
        return new ApiRequest(ServerConfig.apiHost, "discuss.searchMembers").put("discuss_id", groupId).put("keyword", keyword);
    }

    public ApiRequest inviteMembers(Object userId, Object ids, Object groupId) {
        return new ApiRequest(ServerConfig.apiHost, "discuss.inviteMembers").put("member_id", userId).put("member_ids", ids).put("discuss_id", groupId);
    }

    public ApiRequest setMemberAdmin(Object userId, Object memberId, Object groupId, Object groupImId) {
        // The member acted on goes as to_member_id; both the group's discuss_id and its
        // discuss_im_id are sent.
        return new ApiRequest(ServerConfig.apiHost, "discuss.setMemberAdmin").put("member_id", userId).put("to_member_id", memberId).put("discuss_id", groupId).put("discuss_im_id", groupImId);
    }

    public ApiRequest setMemberNormal(Object userId, Object memberId, Object groupId, Object groupImId) {
        // Same keys as setMemberAdmin; only the server method differs.
        return new ApiRequest(ServerConfig.apiHost, "discuss.setMemberNormal").put("member_id", userId).put("to_member_id", memberId).put("discuss_id", groupId).put("discuss_im_id", groupImId);
    }

    public ApiRequest removeMembers(Object userId, Object ids, Object groupId) {
        // Same keys as inviteMembers; only the server method differs.
        return new ApiRequest(ServerConfig.apiHost, "discuss.removeMembers").put("member_id", userId).put("member_ids", ids).put("discuss_id", groupId);
    }
}
