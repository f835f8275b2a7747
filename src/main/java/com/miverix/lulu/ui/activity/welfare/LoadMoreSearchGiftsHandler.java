/*
 * Handles a further page of search results. The parent's success path still sets nextUrl and the
 * pull mode; only show is overridden, to append the games instead of replacing the list.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.content.Context;
import android.widget.BaseAdapter;

import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.http.model.InternalGameBean;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import java.util.List;

/**
 * A further page of the search's games: appended to the list.
 */
class LoadMoreSearchGiftsHandler extends SearchGiftsHandler {

    LoadMoreSearchGiftsHandler(GiftSearchActivity activity, Context context, BaseAdapter adapter, LLRefreshListView listView,
                               String method, BPullRefreshActivity pullActivity) {
        super(activity, context, adapter, listView, method, pullActivity);
    }

    @Override
    void show(List<InternalGameBean> games) {
        activity.adapter.addData(games);
    }
}
