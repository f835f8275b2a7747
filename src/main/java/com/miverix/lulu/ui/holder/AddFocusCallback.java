package com.miverix.lulu.ui.holder;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to a game followed or unfollowed from its row: once the server has done it, the
 * game's follow state turns over and the list shows it.
 */
class AddFocusCallback implements RequestCallback {

    private final GiftGameHolder holder;

    AddFocusCallback(GiftGameHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        holder.game.setIsFocus(!holder.game.isFocus());
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(holder.itemView.getContext(), message);
    }
}
