/*
 * Runs a guild search from the text box. Empty input is rejected with a toast; otherwise a request
 * is built for the current search type, the middle area is hidden in favour of the result list,
 * and the reply goes to a GuildListCallback that fills the shared guild adapter.
 */
package com.miverix.lulu.ui.activity.guild;

import android.text.TextUtils;
import android.view.View;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapter.guild.GuildListAdapter;

/**
 * Searches guilds by the chosen way (id, name or game) for what the box holds; the results
 * replace the recommended games.
 */
class SearchTriggerClickListener implements View.OnClickListener {

    private final SearchGuildActivity activity;

    SearchTriggerClickListener(SearchGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keyword = activity.mEditText.getText().toString().trim();
        // The check runs after trimming, so spaces alone count as empty, and any running
        // pull-to-refresh is ended.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(activity, "请输入搜索内容");
            activity.refreshListView.onRefreshComplete();
            return;
        }
        // The adapter is built and attached on the first search only and reused after that.
        if (activity.guildAdapter == null) {
            activity.guildAdapter = new GuildListAdapter(activity, R.layout.item_guild);
            activity.refreshListView.setAdapter(activity.guildAdapter);
        }
        // Game searches use their own API call; every other type is passed to searchGuilds as is.
        ApiRequest request = activity.searchType == SearchGuildActivity.SEARCH_BY_GAME
                ? activity.guildApi.searchGuildsByGame(keyword)
                : activity.guildApi.searchGuilds(keyword, activity.searchType);
        activity.middle_contain.setVisibility(View.GONE);
        activity.refreshListView.setVisibility(View.VISIBLE);
        activity.utils.request(activity, activity.getPageDelegate(), request.url, request.params, null,
                new GuildListCallback(activity, activity, activity.guildAdapter, activity.refreshListView,
                        request.method, activity));
    }
}
