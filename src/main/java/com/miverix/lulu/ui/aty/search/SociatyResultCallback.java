/*
 * Handles the reply to SociatySearchActivityL's first guild request: the loading dialog is
 * dismissed on each outcome, a good reply replaces the result grid's data, and a refused one shows
 * the server's message.
 */
package com.miverix.lulu.ui.aty.search;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.Sociaty;

/**
 * The guilds SociatySearchActivityL shows in its first grid before any search (the request sent
 * to url).
 */
class SociatyResultCallback implements RequestCallback {

    private final SociatySearchActivityL activity;
    /**
     * Kept only so the failure toast can name the address that was asked for.
     */
    private final String url;

    SociatyResultCallback(SociatySearchActivityL activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccess()) {
            activity.resultAdapter.setData(response.getList(Sociaty.class));
        } else {
            ToastUtils.show(activity, response.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        activity.loadingDialog.dismiss();
        // The toast is the fixed prefix followed by the url given to the constructor.
        ToastUtils.show(activity, "请求失败：" + url);
    }
}
