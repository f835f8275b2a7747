/*
 * First load of the group manager screen: the reply is parsed as a MemberGroupBean, stored and
 * shown, the content state appears, then fetchGroupDetail loads the description. A missing bean
 * shows the empty state, and an error shows a toast.
 */
package com.miverix.lulu.ui.activity.group;

import com.miverix.lulu.http.model.MemberGroupBean;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The member's group is shown; a guild group (one with a guild id) then loads its guild's detail.
 */
class GroupMemberInfoCallback implements ResponseListener {

    private final GroupManagerActivity activity;

    GroupMemberInfoCallback(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        MemberGroupBean bean = dbQuery.parseObject(MemberGroupBean.class);
        if (bean == null) {
            activity.showEmpty();
            return;
        }
        activity.groupBean = bean;
        // Set before fetchGroupDetail so that GroupDetailCallback reads the right description key;
        // a null or empty guild id means a plain group.
        activity.isSociety = !android.text.TextUtils.isEmpty(bean.getSociaty_id());
        activity.showGroupInfo(bean);
        activity.showContent();
        activity.fetchGroupDetail();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
