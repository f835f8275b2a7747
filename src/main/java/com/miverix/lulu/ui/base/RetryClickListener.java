package com.miverix.lulu.ui.base;

import android.view.View;

/**
 * A tap on the error view of a BPullRefreshActivity list shows the loading state and refreshes
 * the list as a pull-down would.
 */
class RetryClickListener implements View.OnClickListener {

    private final BPullRefreshActivity activity;

    RetryClickListener(BPullRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showState(BPullRefreshActivity.STATE_LOADING);
        activity.onPullDownRefresh();
    }
}
