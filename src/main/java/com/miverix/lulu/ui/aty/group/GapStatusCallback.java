/*
 * One class serves three requests, chosen by the two flags given at construction; with both false
 * the reply is a member page. Every reply first dismisses the loading dialog and stops the refresh
 * indicator, so neither stays on screen after an error.
 */
package com.miverix.lulu.ui.aty.group;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.ui.adapters.GroupGapListAdapter;

import java.util.List;

/**
 * A reply to GroupGapStatusActivity: to gagging (gag) or freeing (free) members, after which the
 * list is loaded again; else a page of members, added to the list with the owner and admins under
 * the "!" header.
 */
class GapStatusCallback implements RequestCallback {

    private final GroupGapStatusActivity activity;
    private final boolean gag;
    private final boolean free;

    GapStatusCallback(GroupGapStatusActivity activity, boolean gag, boolean free) {
        this.activity = activity;
        this.gag = gag;
        this.free = free;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.loadingDialog.dismiss();
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        if (gag || free) {
            ToastUtils.show(activity, gag ? "禁言成功" : "已解除禁言");
            // The change has been applied, so the selection is cleared before the whole list is
            // loaded again.
            activity.anySelected = false;
            activity.loadMembers();
            return;
        }
        List<GroupJoin> members = response.getList(GroupJoin.class);
        for (GroupJoin member : members) {
            // Ranks "-1" and "10" get the header "!" and all other ranks an empty header; a member
            // with rank "0", for example, gets "".
            boolean manager = "-1".equals(member.getUser_rank()) || "10".equals(member.getUser_rank());
            member.setHeader(manager ? "!" : "");
        }
        // The page is appended, so earlier pages stay; resetChecked then clears the tap state,
        // which is kept by position.
        activity.joinList.addAll(members);
        GroupGapListAdapter adapter = (GroupGapListAdapter) activity.adapter;
        adapter.resetChecked();
        adapter.notifyDataSetChanged();
        activity.nextPageUrl = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.loadingDialog.dismiss();
        activity.stopRefreshing();
        activity.handleResult(null);
        ToastUtils.show(activity, message);
    }
}
