/*
 * Handles a search reply. The games under the request's method go to show, which replaces the list
 * and which the load-more subclass overrides to append. nextUrl is then taken from the method's
 * sub-query when there is one, else from the whole reply, and it decides whether pulling up for
 * more stays on. The base callback runs after that.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.content.Context;
import android.widget.BaseAdapter;

import com.prinetra.lib.net.DbQuery;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.http.model.InternalGameBean;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.base.BaseListCallback;

import java.util.List;

/**
 * The first page of games whose gifts match the search: the list is replaced, and more pages are
 * offered while the reply names a next page.
 */
class SearchGiftsHandler extends BaseListCallback {

    final GiftSearchActivity activity;

    SearchGiftsHandler(GiftSearchActivity activity, Context context, BaseAdapter adapter, LLRefreshListView listView,
                       String method, BPullRefreshActivity pullActivity) {
        super(context, adapter, listView, method, pullActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        show(dbQuery.getList(InternalGameBean.class, method));
        DbQuery page = dbQuery.getSubQueries().get(method);
        activity.nextUrl = (page != null ? page : dbQuery).getNextUrl();
        // A next URL containing "http" keeps Mode.BOTH. A null URL, or any value without "http",
        // leaves only pull from start.
        boolean more = activity.nextUrl != null && activity.nextUrl.contains("http");
        activity.refreshListView.setMode(more ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        super.onSuccess(dbQuery);
    }

    void show(List<InternalGameBean> games) {
        activity.adapter.setData(games);
    }
}
