/*
 * Handles the reply to a load-more request in SearchSociatyActivity. A good page is appended and
 * its next_url replaces activity.url for the following call, while a refused page switches load
 * more off.
 */
package com.miverix.lulu.ui.aty.search;

import com.belvaro.lulu.net.utils.NormalParse;
import com.miverix.lulu.bean.BaseResp;
import com.miverix.lulu.bean.Sociaty;

import java.util.List;

import ron.widget.http.HttpCallback;

/**
 * The next page of SearchSociatyActivity's guilds, appended; the last page turns load more off.
 */
class CollectItemListener extends HttpCallback {

    private final SearchSociatyActivity activity;

    CollectItemListener(SearchSociatyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        // The progress footer is hidden before the reply is parsed, and onFailure hides it too, so
        // it goes on either outcome.
        activity.hideLoadMoreProgress();
        BaseResp<List<Sociaty>> baseResp = NormalParse.parse4SociatyList(content);
        if (baseResp.success()) {
            activity.getAdapter().addAll(baseResp.obj);
            activity.url = baseResp.next_url;
        } else {
            activity.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onFailure() {
        // A failed request leaves url and load more as they were, so the same page can be asked
        // for again.
        activity.hideLoadMoreProgress();
    }
}
