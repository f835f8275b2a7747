package com.miverix.lulu.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belvaro.lulu.net.api.ApiClient;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.bean.GroupRequestBean;
import com.miverix.lulu.db.model.DB_User;

import java.util.ArrayList;
import java.util.List;

/**
 * The group screens' shared work: the picked members' ids as one comma-separated list, and the
 * invitation of friends into a group.
 */
public class ContextLayoutManager {

    private static final ContextLayoutManager INSTANCE = new ContextLayoutManager();

    public static ContextLayoutManager getInstance() {
        return INSTANCE;
    }

    public String joinMemberIds(List<GroupJoin> members) {
        List<String> ids = new ArrayList<String>();
        for (GroupJoin member : members) {
            ids.add(member.getUser_id());
        }
        return TextUtils.join(",", ids);
    }

    public String joinUserIds(List<DB_User> users) {
        List<String> ids = new ArrayList<String>();
        for (DB_User user : users) {
            ids.add(user.getUserId());
        }
        return TextUtils.join(",", ids);
    }

    /** Sends the invitation; messageRes (0 for none) shows while it goes. */
    public void requestInviteFriends(Context context, GroupRequestBean request, int messageRes,
                                     RequestCallback callback) {
        ApiRequest apiRequest = RequestBuilder2.build(RequestEncoder.groupInvite(request));
        ApiClient.getInstance(context).request(context, apiRequest.url, apiRequest.params, messageRes, callback);
    }

    // Version B's GroupMemberListActivity: the group's members as last loaded, and the
    // administrator rank and removal calls (method names chosen from the callers).

    private List<GroupJoin> members = new ArrayList<GroupJoin>();

    /** Keeps the members the list last loaded. */
    public void cacheMembers(List<GroupJoin> loaded) {
        members = loaded == null ? new ArrayList<GroupJoin>() : new ArrayList<GroupJoin>(loaded);
    }

    /** Makes request's other_id an administrator of its group. */
    public void setRank(Context context, GroupRequestBean request, int messageRes, RequestCallback callback) {
        send(context, new ApiRequest("member.setGroupRank", "member_id", request.getMember_id(), "other_id",
                request.getOther_id(), "group_id", request.getGroup_id(), "sociaty_id", request.getSociaty_id()),
                messageRes, callback);
    }

    /** Takes request's other_id's administrator rank back. */
    public void cancelRank(Context context, GroupRequestBean request, int messageRes, RequestCallback callback) {
        send(context, new ApiRequest("member.cancelGroupRank", "member_id", request.getMember_id(), "other_id",
                request.getOther_id(), "group_id", request.getGroup_id(), "sociaty_id", request.getSociaty_id()),
                messageRes, callback);
    }

    /** Removes request's other_id (one id, or several comma-separated) from its group. */
    public void removeMembers(Context context, GroupRequestBean request, int messageRes, RequestCallback callback) {
        send(context, new ApiRequest("member.removeGroupMembers", "member_id", request.getMember_id(), "other_id",
                request.getOther_id(), "group_id", request.getGroup_id(), "sociaty_id", request.getSociaty_id(),
                "group_master", request.getGroupMaster()), messageRes, callback);
    }

    private void send(Context context, ApiRequest request, int messageRes, RequestCallback callback) {
        ApiRequest apiRequest = RequestBuilder2.build(request);
        ApiClient.getInstance(context).request(context, apiRequest.url, apiRequest.params, messageRes, callback);
    }
}
