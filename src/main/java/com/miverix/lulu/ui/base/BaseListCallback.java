package com.miverix.lulu.ui.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.yl.lib.pulltorefresh.LLRefreshListView;

/**
 * The reply to a list page of a pull-to-refresh screen (version C): the subclass fills the
 * adapter, then this ends the refresh and shows the empty state where the list has nothing; a
 * failed request shows the error state and the server's message.
 */
public class BaseListCallback implements ResponseListener {

    private final Context context;
    private final BaseAdapter adapter;
    private final LLRefreshListView listView;
    /** The API method whose reply this is. */
    protected final String method;
    private final BPullRefreshActivity activity;

    public BaseListCallback(Context context, BaseAdapter adapter, LLRefreshListView listView, String method,
                            BPullRefreshActivity activity) {
        this.context = context;
        this.adapter = adapter;
        this.listView = listView;
        this.method = method;
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        listView.onRefreshComplete();
        if (adapter.getCount() == 0) {
            activity.showState(BPullRefreshActivity.STATE_EMPTY);
        }
    }

    @Override
    public void onError(int code, String message) {
        listView.onRefreshComplete();
        activity.showState(BPullRefreshActivity.STATE_ERROR);
        ToastUtils.showError(context, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
