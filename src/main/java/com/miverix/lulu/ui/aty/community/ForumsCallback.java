/*
 * Turns the forum-area reply into ForumActivity's expandable list. The areas are read under the
 * method name of the activity's request and saved as JSON through UserManager. They are then
 * handed to the adapter and every group is opened. A failed reply or a network error only shows a
 * toast.
 */
package com.miverix.lulu.ui.aty.community;

import com.alibaba.fastjson.JSON;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.ForumsAreaBean;
import com.miverix.lulu.utils.UserManager;

import java.util.List;

/**
 * The forum areas ForumActivity asked for: shown with every area open, and kept for the next
 * visit, which shows them before the reply comes.
 */
class ForumsCallback implements RequestCallback {

    private final ForumActivity activity;

    ForumsCallback(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        // The list is looked up under activity.request.method, so the request and this reader must
        // use the same method name.
        List<ForumsAreaBean> areas = response.getList(ForumsAreaBean.class, activity.request.method);
        UserManager.getInstance().setForumsJson(activity, JSON.toJSONString(areas));
        activity.adapter.updateGroups(areas);
        // Each group is opened and its isExpand flag set to match, because OnGroupClickListener
        // later flips that flag against the list's real state. An empty list opens nothing.
        for (int i = 0; i < areas.size(); i++) {
            activity.mListView.expandGroup(i);
            areas.get(i).isExpand = true;
        }
        // Redraws the rows so they pick up the isExpand flags set after updateGroups.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
