package com.miverix.lulu.ui.base;

import android.view.View;

/**
 * A tap on the error view of a BRefreshActivity screen shows the loading view and loads again.
 */
class ErrorRetryListener implements View.OnClickListener {

    private final BRefreshActivity activity;

    ErrorRetryListener(BRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.onRetry();
    }
}
