/*
 * Reads the detail reply as a fastjson JSONObject and stores one description field in groupDesc
 * without changing any view; an error shows a toast.
 */
package com.miverix.lulu.ui.activity.group;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The group's (or its guild's) description is kept, to be sent again with the next save.
 */
class GroupDetailCallback implements ResponseListener {

    private final GroupManagerActivity activity;

    GroupDetailCallback(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject detail = dbQuery.parseObject(JSONObject.class);
        if (detail != null) {
            // isSociety, set by GroupMemberInfoCallback, picks the key: sociaty_desc for a guild
            // group, group_desc otherwise. A missing key leaves groupDesc null.
            activity.groupDesc = detail.getString(activity.isSociety ? "sociaty_desc" : "group_desc");
        }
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
