/*
 * Shows the forum posts fetched for loginName as ForumBodyBean items, with pull-to-refresh and
 * load-more. loadData(boolean) rebuilds the shared request and passes the refresh flag to
 * ArticleLoadCallback, whose result reaches handleResult. loadMore follows nextUrl and passes the
 * reply to ArticleMoreCallback. The activity also listens on the event bus for ArticleEvent, which
 * sets hasZan and increments number on the item at currentPosition. It is registered on the bus
 * from onCreate to onDestroy.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.bean.ForumBodyBean;
import com.miverix.lulu.ui.adapters.ForumAreaAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.ArticleEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MyArticleActivity extends BaseRecyclerViewActivity {

    @InjectView(2131361897)
    protected LinearLayout mainContains;

    LoadingDialog loadingDialog;

    private ApiRequest request;

    private String nextUrl;

    /**
     * Index into the adapter's items that getNewInfo updates; it defaults to 0.
     */
    int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(mainContains, "我的帖子");
        EventBusHelper.getInstance().register(this);
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The first load runs as a refresh, so the first page replaces the adapter's empty
        // starting list.
        loadData(true);
        ((ForumAreaAdapter) adapter).setOnItemClickListener(new ForumClickCallback(this));
    }

    private void loadData(boolean refresh) {
        request = RequestBuilder.buildMyArticles(loginName);
        ApiRequest apiRequest = RequestBuilder2.build(request);
        vhttp.request(
                mContext, apiRequest.url, apiRequest.params, 0
                , new ArticleLoadCallback(this, refresh));
    }

    /**
     * Both fields are changed in place on the item object, and then the whole list is redrawn.
     * Example: number 4 at currentPosition becomes 5, and hasZan becomes true.
     */
    @Subscribe
    public void getNewInfo(ArticleEvent newInfo) {
        ((ForumBodyBean) ((ForumAreaAdapter) adapter).getItems().get(currentPosition)).hasZan = true;
        ((ForumBodyBean) ((ForumAreaAdapter) adapter).getItems().get(currentPosition)).number++;
        ((ForumAreaAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    // Called by ArticleLoadCallback with the server response
    private void handleResult(ApiResponse response, boolean isRefresh) {
        // parseList and parseNextUrl both take request.method, so request must still be the call
        // that this reply answers.
        List<ForumBodyBean> articleBeans = response.parseList(ForumBodyBean.class, request.method);
        if (isRefresh) {
            ((ForumAreaAdapter) adapter).setData(articleBeans);
        } else {
            // On load-more, a null or empty page shows the empty state, and addData is still
            // called with it.
            if (articleBeans == null || articleBeans.isEmpty()) {
                showEmptyState();
            }
            ((ForumAreaAdapter) adapter).addData(articleBeans);
        }
        // nextUrl is read after the adapter is updated. If it is empty or lacks "http", the next
        // loadMore only stops refreshing.
        nextUrl = UserManager.getInstance().parseNextUrl(response, request.method);
        loadingDialog.dismiss();
        stopRefreshing();
        hideLoadMoreProgress();
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected ForumAreaAdapter createAdapter() {
        return new ForumAreaAdapter(mContext, new ArrayList<ForumBodyBean>(), true);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        // Reloads from the base class count as refreshes and replace the list.
        loadData(true);
    }

    @Override
    protected void loadMore(int pageNum, int pageSize, int totalCount) {
        // A page is fetched only when nextUrl is non-empty and contains "http". Example: null or
        // "" skips the request and just stops refreshing.
        if (!TextUtils.isEmpty(nextUrl) && nextUrl.contains("http")) {
            vhttp.request(
                    mContext, nextUrl, null, 0
                    , new ArticleMoreCallback(this));

        } else {
            stopRefreshing();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2130903136;
    }
}
