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
}
