package com.miverix.lulu.http.handler;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ListParse;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.base.BaseListCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The reply to a page of a pull-to-refresh list (version C): its data read as the type the
 * subclass names (A), handed to onDataSuccess with whether the page is a following one (the list
 * was scrolled to its end); then the refresh ends as BaseListCallback ends it.
 */
public abstract class DbHttpHandler<A> extends BaseListCallback {

    private final LLRefreshListView listView;

    public DbHttpHandler(Context context, BaseAdapter adapter, LLRefreshListView listView, String url,
                         BPullRefreshActivity activity) {
        super(context, adapter, listView, url, activity);
        this.listView = listView;
    }

    protected abstract void onDataSuccess(DbQuery query, int statusCode, ListParse<A> parse, boolean refresh);

    @Override
    public void onSuccess(DbQuery dbQuery) {
        boolean refresh = listView.isLoadingMore();
        Object data = JSONObject.parseObject(dbQuery.getJson()).get("data");
        A rows = data == null ? null : JSON.<A>parseObject(JSON.toJSONString(data), dataType());
        int statusCode = Integer.parseInt(dbQuery.getStatusCode());
        onDataSuccess(dbQuery, statusCode, new ListParse<A>(rows, dbQuery.getNextUrl()), refresh);
        super.onSuccess(dbQuery);
    }

    /** The A the subclass names. */
    private Type dataType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
