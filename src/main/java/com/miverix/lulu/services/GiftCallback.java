package com.miverix.lulu.services;

import android.view.View;
import android.widget.ProgressBar;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GuildGiftInfoBean;

/**
 * The reply to a gift claimed on the float window: the code it gives is shown on the gift's page;
 * a refusal or failure stops the spinner and is told.
 */
public class GiftCallback implements RequestCallback {

    private final FloatWindowService service;
    private final ProgressBar progressBar;

    public GiftCallback(FloatWindowService service, ProgressBar progressBar) {
        this.service = service;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        GuildGiftInfoBean gift = response.isSuccess() ? response.getData(GuildGiftInfoBean.class) : null;
        if (gift == null) {
            onFailure(response.getMessage());
            return;
        }
        service.updateGiftState(service.giftActionText, service.giftMessageText, gift.getGift_key(), progressBar);
    }

    @Override
    public void onFailure(String message) {
        progressBar.setVisibility(View.GONE);
        ToastUtils.show(service, message);
    }
}
