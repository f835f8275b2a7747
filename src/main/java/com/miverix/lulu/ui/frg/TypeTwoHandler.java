/*
 * Handles the reply to a later page of CommunityFragment's news. It appends the rows, moves the
 * cursor on and always ends the loading state, in the same way TypeThreeHandler does for the first
 * page.
 */
package com.miverix.lulu.ui.frg;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.ui.adapters.CommunityAdapter;

/**
 * A further page of CommunityFragment's news: adds the rows and keeps the next page's address.
 */
class TypeTwoHandler implements RequestCallback {

    private final CommunityFragment fragment;

    TypeTwoHandler(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.isSuccess()) {
            // A null next page is stored as "", the same as in TypeThreeHandler, so the fragment
            // reads one value for the last page.
            fragment.nextCursor = response.getNextPage() == null ? "" : response.getNextPage();
            ((CommunityAdapter) fragment.adapter).addNews(response.getList(News.class));
        } else {
            // An unsuccessful reply keeps the old cursor, so asking again requests the same page.
            ToastUtils.show(fragment.context, response.getMessage());
        }
        // Loading ends on every path through onSuccess, and onFailure below ends it too.
        fragment.finishLoading();
    }

    @Override
    public void onFailure(String message) {
        fragment.finishLoading();
        ToastUtils.show(fragment.context, message);
    }
}
