/*
 * Builds a GuildListCallback for appending a page; all of its behaviour lives in the superclass.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Context;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

/**
 * The next page of guilds, added to the list.
 */
class GuildListMoreCallback extends GuildListCallback {

    GuildListMoreCallback(BPullRefreshActivity activity, Context context, BaseItemAdapter adapter,
                          LLRefreshListView listView, String key, BPullRefreshActivity page) {
        // The final true is the only thing this subclass sets; the other arguments go up in this
        // order.
        super(context, adapter, listView, key, page, true);
    }
}
