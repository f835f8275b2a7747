/*
 * Sits between uploading a new avatar and saving the group: the upload reply is parsed as a
 * BaseModel, its id is stored in avatarPath, then saveGroupInfo runs; an error shows a toast and
 * skips the save.
 */
package com.miverix.lulu.ui.activity.group;

import com.miverix.lulu.http.model.BaseModel;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The new avatar is uploaded: its id (the reply's data id) is sent with the save.
 */
class GroupAvatarUploadCallback implements ResponseListener {

    private final GroupManagerActivity activity;

    GroupAvatarUploadCallback(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        BaseModel image = dbQuery.parseObject(BaseModel.class);
        // If the reply does not parse, the save still runs with whatever avatarPath held before.
        if (image != null) {
            activity.avatarPath = String.valueOf(image.getId());
        }
        activity.saveGroupInfo();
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
