package com.miverix.lulu.ui.activity.welfare;

import android.content.Context;
import android.widget.BaseAdapter;

import com.prinetra.lib.net.DbQuery;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.http.model.InternalGameBean;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.base.BaseListCallback;

/**
 * The first page of a game's gifts (with the game itself when the screen did not have it): the
 * list is replaced, the game's card filled, and more pages are offered while the reply names a
 * next page.
 */
class GiftListHandler extends BaseListCallback {

    final GiftListActivity activity;

    GiftListHandler(GiftListActivity activity, Context context, BaseAdapter adapter, LLRefreshListView listView,
                    String method, BPullRefreshActivity pullActivity) {
        super(context, adapter, listView, method, pullActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        InternalGameBean game = dbQuery.getObject(InternalGameBean.class, "qiangqiang.getInfoByMemberIdAndGameId");
        if (game != null) {
            activity.gameInfo = game;
            activity.bindGameInfo();
        }
        show(dbQuery);
        super.onSuccess(dbQuery);
    }

    /** Hands the page's gifts to the list, then offers the next page where there is one. */
    void show(DbQuery dbQuery) {
        activity.adapter.setData(dbQuery.getList(GiftBean.class, method));
        offerNextPage(dbQuery);
    }

    final void offerNextPage(DbQuery dbQuery) {
        DbQuery page = dbQuery.getSubQueries().get(method);
        activity.nextUrl = (page != null ? page : dbQuery).getNextUrl();
        boolean more = activity.nextUrl != null && activity.nextUrl.contains("http");
        activity.refreshListView.setMode(more ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
