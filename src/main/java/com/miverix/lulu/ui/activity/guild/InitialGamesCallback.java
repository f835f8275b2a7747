package com.miverix.lulu.ui.activity.guild;

import android.content.Context;

import com.prinetra.lib.net.DbQuery;
import com.miverix.lulu.http.model.EnjoyGameBean;
import com.miverix.lulu.ui.adapter.game.GuildGameAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.base.BaseListCallback;
import com.yl.lib.pulltorefresh.LLRefreshListView;

/**
 * The first page of games a new guild can take up: they go into the list, and the next page's url is kept.
 */
class InitialGamesCallback extends BaseListCallback {

    private final SearchGame2JoinActivity activity;
    private final GuildGameAdapter adapter;

    InitialGamesCallback(SearchGame2JoinActivity activity, Context context, GuildGameAdapter adapter,
            LLRefreshListView listView, String method, BPullRefreshActivity page) {
        super(context, adapter, listView, method, page);
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        adapter.setData(dbQuery.getList(EnjoyGameBean.class, method));
        activity.setNextUrl(dbQuery.getNextUrl());
        super.onSuccess(dbQuery);
    }
}
