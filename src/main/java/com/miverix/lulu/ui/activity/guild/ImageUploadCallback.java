/*
 * Receives one picture upload's reply for SociatyEditActivity, with the upload type chosen at
 * construction. Success stores the id in the matching id field, raises that picture's done flag
 * and calls submitSociatyInfo. An error or failure dismisses the loading dialog and toasts the
 * message.
 */
package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.http.model.BaseModel;

/**
 * An uploaded picture: its id (the reply's data id) becomes the guild's avatar or banner, and the
 * info is sent once both pictures are done.
 */
class ImageUploadCallback implements ResponseListener {

    private final SociatyEditActivity activity;
    private final String uploadType;

    ImageUploadCallback(SociatyEditActivity activity, String uploadType) {
        this.activity = activity;
        this.uploadType = uploadType;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        BaseModel image = dbQuery.parseObject(BaseModel.class);
        // An empty reply gives the id "0", not null, and the picture still counts as done.
        String id = image == null ? "0" : String.valueOf(image.getId());
        if ("imgHead".equals(uploadType)) {
            activity.avatarId = id;
            activity.avatarDone = true;
        } else {
            activity.backgroundId = id;
            activity.backgroundDone = true;
        }
        // This runs after each picture, not only after the last one.
        activity.submitSociatyInfo();
    }

    @Override
    public void onError(int code, String message) {
        activity.loadingDialog.dismiss();
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
