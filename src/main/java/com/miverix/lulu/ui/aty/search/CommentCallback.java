/*
 * Appends the next page of members to SearchUserActivity's list when the server accepts the
 * load-more request, and keeps that page's next address in activity.url.
 */
package com.miverix.lulu.ui.aty.search;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.SearchUserAdapter;

/**
 * The next page of SearchUserActivity's found members, appended; the last page ends paging.
 */
class CommentCallback implements RequestCallback {

    private final SearchUserActivity activity;

    CommentCallback(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.isSuccess()) {
            ((SearchUserAdapter) activity.adapter).addItems(response.getList(User.class));
            activity.url = response.getNextPage();
        } else {
            // A refused page clears url, so no further page address is left for loading more.
            activity.url = null;
        }
    }

    @Override
    public void onFailure(String message) {
        // A failed request hides the load-more progress and leaves url unchanged.
        activity.hideLoadMoreProgress();
    }
}
