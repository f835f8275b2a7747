/*
 * Handles a further page of a game's gifts. It reuses the first-page handler's whole success path,
 * game-card update included, but appends the gifts instead of replacing the list.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.content.Context;
import android.widget.BaseAdapter;

import com.prinetra.lib.net.DbQuery;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

/**
 * A further page of a game's gifts: appended to the list.
 */
class LoadMoreGiftListHandler extends GiftListHandler {

    LoadMoreGiftListHandler(GiftListActivity activity, Context context, BaseAdapter adapter, LLRefreshListView listView,
                            String method, BPullRefreshActivity pullActivity) {
        super(activity, context, adapter, listView, method, pullActivity);
    }

    @Override
    void show(DbQuery dbQuery) {
        // The next-page check runs again on this reply, so on the last page pulling up for more is
        // turned off.
        activity.adapter.addData(dbQuery.getList(GiftBean.class, method));
        offerNextPage(dbQuery);
    }
}
