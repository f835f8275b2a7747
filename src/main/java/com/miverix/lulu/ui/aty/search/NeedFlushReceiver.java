/*
 * Appends a load-more page of guilds to SociatySearchActivityL's result list and keeps the next
 * page's address in url. A refused page sets url to null.
 */
package com.miverix.lulu.ui.aty.search;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.Sociaty;

/**
 * The next page of SociatySearchActivityL's found guilds, appended; a failed page ends paging.
 */
class NeedFlushReceiver implements RequestCallback {

    private final SociatySearchActivityL activity;

    NeedFlushReceiver(SociatySearchActivityL activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The progress hides before the status is checked, and onFailure below hides it too, so it
        // goes on either reply.
        activity.resultRecyclerView.hideMoreProgress();
        if (response.isSuccess()) {
            activity.getAdapter().addAll(response.getList(Sociaty.class));
            activity.url = response.getNextPage();
        } else {
            // With url null, no next page address is known for loading more.
            activity.url = null;
        }
    }

    @Override
    public void onFailure(String message) {
        activity.resultRecyclerView.hideMoreProgress();
    }
}
