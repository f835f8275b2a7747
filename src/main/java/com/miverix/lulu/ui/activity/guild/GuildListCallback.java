/*
 * Shared reply handler for paged guild lists; it holds the adapter, refresh list view, reply key
 * and page that it updates. On success it reads the list under key, then appends it or replaces
 * the data depending on append. It stores the reply's next-page URL on the page and shows the
 * empty state only when the adapter ends with no items. It then ends the pull-to-refresh. Errors
 * and failures show the error toast with its code and also end the refresh.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Context;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.http.model.InterestGuildBean;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import java.util.List;

/**
 * A page of guilds (the reply's list under key): it replaces the list, or, for a next page, is
 * added to it; the page keeps the next page's address. No guild at all shows the empty state.
 */
class GuildListCallback implements ResponseListener {

    private final Context context;
    private final BaseItemAdapter adapter;
    private final LLRefreshListView listView;
    private final String key;
    private final BPullRefreshActivity page;
    private final boolean append;

    GuildListCallback(BPullRefreshActivity activity, Context context, BaseItemAdapter adapter,
                      LLRefreshListView listView, String key, BPullRefreshActivity page) {
        // This constructor always builds a first-page handler, with append false.
        this(context, adapter, listView, key, page, false);
    }

    GuildListCallback(Context context, BaseItemAdapter adapter, LLRefreshListView listView, String key,
                      BPullRefreshActivity page, boolean append) {
        this.context = context;
        this.adapter = adapter;
        this.listView = listView;
        this.key = key;
        this.page = page;
        this.append = append;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(DbQuery dbQuery) {
        List<InterestGuildBean> guilds = dbQuery.getList(InterestGuildBean.class, key);
        if (append) {
            adapter.addData(guilds);
        } else {
            adapter.setData(guilds);
        }
        // Set on every success, so each reply moves the page's next-page URL forward. Whatever the
        // reply gives, null included, is stored as is.
        page.setNextUrl(dbQuery.getNextUrl());
        // Checked after merging, so an empty next page on a filled list keeps the list instead of
        // showing the empty state; e.g. 20 shown plus 0 new gives a count of 20.
        if (adapter.getCount() == 0) {
            page.showState(BPullRefreshActivity.STATE_EMPTY);
        }
        // Reached on every success path, the empty one included, because the empty-state check
        // does not return.
        listView.onRefreshComplete();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showError(context, message, code);
        // A failed load ends the refresh too, just as a successful one does.
        listView.onRefreshComplete();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
