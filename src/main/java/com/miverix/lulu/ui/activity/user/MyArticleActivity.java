/*
 * Lists the current member's forum posts with pull-down refresh and pull-up paging.
 * requestArticles builds the user-articles request, merges it and sends it under a per-user cache
 * key. Results go to ArticleCallback, and pull-up pages go to SystemBarCallback.
 * handleArticleResult fills the adapter and, through nextUrl, decides whether paging stays
 * available. Like events (ZanEvent) either patch the item at currentPosition locally or trigger a
 * full reload.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.im.util.NetworkUtil;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.ui.event.ZanEvent;
import com.miverix.lulu.ui.adapter.forum.BodyListAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/** 我的文章 */
public class MyArticleActivity extends BPullRefreshActivity {

    BodyListAdapter articleAdapter;
    int currentPosition;
    private ApiRequest articleRequest;

    @Override protected int getLayoutResId() {
        return R.layout.aty_my_article;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        EventBus.getDefault().register(this);
        setLeftIcon(0);
        setLeftTextAction("我的帖子");
        setEmptyMessage("您还未发表任何帖子~");
        articleAdapter = new BodyListAdapter(context, new ArrayList<ForumBodyBean>(), true);
        refreshListView.setAdapter(articleAdapter);
        requestArticles();
        refreshListView.setOnItemClickListener(new ArticleItemClickListener(this));
    }

    /**
     * A connected device with nothing to show gets the empty state; without a connection the error
     * state is shown instead.
     */
    final void updateStatusView() {
        if (NetworkUtil.isConnected(context)) {
            showState(STATE_EMPTY);
        } else {
            showState(STATE_ERROR);
        }
    }

    private void requestArticles() {
        articleRequest = ForumApi.getInstance().getUserArticles(UserSession.getInstance().getMemberId());
        // The single request is passed through ForumApi.merge, and the merged url and params are
        // what is actually sent.
        ApiRequest request = ForumApi.merge(new ApiRequest[]{articleRequest});
        // The extra key includes the user id, so each user's cached article list is stored
        // separately.
        utils.request(context, getPageDelegate(), request.url, request.params, "", "userArticle" + UserSession.getInstance().getUserId(), new ArticleCallback(this));
    }

    public void onEventMainThread(ZanEvent event) {
        // Only type 2 with status 0 is patched in place: the liked flag is set and the count is
        // raised by one, for example 4 to 5. Any other event reloads the whole list.
        // currentPosition must index the item the event concerns.
        if (event.getType() == 2 && event.getStatus() == 0) {
            articleAdapter.getData().get(currentPosition).hasZan = true;
            articleAdapter.getData().get(currentPosition).number += 1;
            articleAdapter.notifyDataSetChanged();
        } else {
            requestArticles();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    final void handleArticleResult(DbQuery dbQuery, boolean refresh, boolean showListCache) {
        // Rows are looked up by articleRequest.url, so requestArticles must have run before any
        // result arrives.
        List<ForumBodyBean> bodyBeans = dbQuery.getList(ForumBodyBean.class, articleRequest.url);
        if (refresh) {
            articleAdapter.replaceData(bodyBeans);
        } else {
            articleAdapter.appendData(bodyBeans);
        }
        if (articleAdapter.getData() != null && articleAdapter.getData().size() > 0) {
            nextUrl = dbQuery.getNextUrl();
            //判断是否还有下一页数据
            if (!TextUtils.isEmpty(nextUrl) && nextUrl.contains("http")) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            // Callers pass showListCache to suppress the empty state; paging is disabled either
            // way.
            if (!showListCache) {
                showState(STATE_EMPTY);
            }
            refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        refreshListView.onRefreshComplete();
    }

    @Override public void onPullDownRefresh() {
        super.onPullDownRefresh();
        requestArticles();
    }

    @Override public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        loadMoreArticles();
    }

    protected void loadMoreArticles() {
        // The same "http" check as above guards the request, so nothing is sent when no next page
        // is known.
        if (!TextUtils.isEmpty(nextUrl) && nextUrl.contains("http")) {
            // The next-page URL already carries its query, so no params are sent.
            utils.request(context, getPageDelegate(), nextUrl, null, "", new SystemBarCallback(this));
        }
    }

    @Override protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }
}
