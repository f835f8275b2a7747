/*
 * Shows the balance text from the reply in MyInfoFragment1 through showRmb.
 */
package com.miverix.lulu.ui.frg;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;

/**
 * The reply to MyInfoFragment1's balance request: the member's coins are shown.
 */
class BalanceCallback implements RequestCallback {

    private final MyInfoFragment1 fragment;

    BalanceCallback(MyInfoFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.isSuccess()) {
            // A reply the server marks unsuccessful changes nothing on screen.
            fragment.showRmb(response.getData(String.class));
        }
    }

    @Override
    public void onFailure(String message) {
        // A transport failure puts the error message where the balance would be.
        fragment.showRmb(message);
    }
}
