/*
 * Puts the recommended-games reply into the activity's gameAdapter, replacing the data it held.
 */
package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.miverix.lulu.http.model.GuildRecommendGameBean;

/**
 * The recommended games, shown in the grid.
 */
class RecommendGamesCallback implements ResponseListener {

    private final SearchGuildActivity activity;
    private final ApiRequest request;

    RecommendGamesCallback(SearchGuildActivity activity, ApiRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // The list is read under the request's method name, so the request stored at construction
        // must be the one this reply answers.
        activity.gameAdapter.setData(dbQuery.getList(GuildRecommendGameBean.class, request.method));
    }
}
