package com.miverix.lulu.ui.activity.forum;

import android.text.TextUtils;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

import org.json.JSONObject;

/**
 * One of the post's images is uploaded: its address (the reply's image data, as the profile
 * screen reads an uploaded avatar) is added to the content as [img]address[/img]; once every
 * image is up, the post is sent.
 */
class UploadCallback implements ResponseListener {

    private final SubmitArticleActivity activity;
    private final String imgPath;

    UploadCallback(SubmitArticleActivity activity, String imgPath) {
        this.activity = activity;
        this.imgPath = imgPath;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        String address = imageAddress(dbQuery.getJson());
        if (!TextUtils.isEmpty(address)) {
            activity.content = activity.content + "[img]" + address + "[/img]";
        }
        activity.pendingPaths.add(imgPath);
        if (activity.pendingPaths.size() >= activity.articleImages.size()) {
            activity.pendingPaths.clear();
            activity.loadingDialog.dismiss();
            activity.postArticle();
        }
    }

    @Override
    public void onError(int code, String message) {
        activity.pendingPaths.clear();
        activity.loadingDialog.dismiss();
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }

    private static String imageAddress(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            return new JSONObject(json).getJSONObject("image").optString("data");
        } catch (Exception e) {
            return "";
        }
    }
}
