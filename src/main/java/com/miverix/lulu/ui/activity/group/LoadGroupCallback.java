/*
 * Fills the group detail screen from the reply. The group bean, its id and whether it is the
 * master group are stored on the activity, then the name, member count and formatted message
 * setting are set. An empty reply shows the empty page; errors and failures show the error page
 * rather than a toast.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.miverix.lulu.http.model.GroupRequestBean;
import com.miverix.lulu.http.model.MemberGroupBean;

/**
 * The group's info: its name, member count and message setting are shown; a master group is the
 * guild's own.
 */
class LoadGroupCallback implements ResponseListener {

    private final GroupDetailActivity activity;

    LoadGroupCallback(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        MemberGroupBean group = dbQuery.getObject(MemberGroupBean.class, null);
        if (group == null) {
            activity.showEmpty();
            return;
        }
        activity.groupBean = group;
        activity.groupId = group.getGroup_id();
        // The constant is compared first, so a null group_master gives false instead of throwing.
        activity.isSociety = GroupRequestBean.MASTER_GROUP.equals(group.getGroup_master());
        activity.groupNameText.setText(group.getGroup_name());
        // The count gets the "人" suffix, e.g. 12 becomes "12 人".
        activity.groupCountText.setText(group.getGroup_number() + " 人");
        activity.msgSettingText.setText(activity.formatText(group.getJoin_news_set()));
        activity.showContent();
    }

    @Override
    public void onError(int code, String message) {
        activity.showError();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
