/*
 * Lists the threads in one forum section, identified by the fid and name passed in the launch
 * extras. onCreate reads those extras, then requests the first page of threads and the section's
 * top threads. AreaCallback, AreaLoadMoreCallback and TopicCallback carry the responses back, and
 * handleResponse puts list pages into the ForumAreaAdapter. Paging follows nextPageUrl, which
 * every handled response replaces. The activity stays registered on the event bus from onCreate to
 * onDestroy, so article events can update a liked row or reload the list.
 */
package com.miverix.lulu.ui.aty.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumBodyBean;
import com.miverix.lulu.bean.ForumTypeBean;
import com.miverix.lulu.ui.adapters.ForumAreaAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.ArticleEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.AccountHelper;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛版块内的帖子列表
 *
 */
public class ForumAreaActivity extends BaseRecyclerViewActivity {

    @InjectView(R.id.container)
    protected LinearLayout mainContains;

    /**
     * Section id taken from the extras; -1 means the extra was missing.
     */
    int areaFid;
    private String areaName;
    List<ForumTypeBean> forumTypes;
    private ApiRequest listRequest;
    ApiRequest headerRequest;
    LoadingDialog loadingDialog;
    /**
     * Row index that getNewInfo marks as liked when a type 0 event arrives.
     */
    int zanPosition;

    /**
     * Next page address from the last handled list response; loadMore follows it only when it is
     * non-empty and contains "http".
     */
    private String nextPageUrl;

    /**
     * Delegates to createForumAreaAdapter so the adapter is a ForumAreaAdapter; the rest of the class
     * casts adapter to that type.
     */
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createForumAreaAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected ForumAreaAdapter createForumAreaAdapter() {
        return new ForumAreaAdapter(mContext, new ArrayList<ForumBodyBean>(), false);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        // initArgs must run before the two requests, because both build their URLs from areaFid.
        initArgs();
        requestList(true);
        loadHeader();
    }

    @Override
    protected void loadData() {
        requestList(false);
    }

    @Override
    protected void loadMore(int currentPage, int pageCount, int itemCount) {
        // Without a usable next page address, loadData requests the first page again instead.
        if (!TextUtils.isEmpty(nextPageUrl) && nextPageUrl.contains("http")) {
            vhttp.request(mContext, nextPageUrl, null , 0, new AreaLoadMoreCallback(ForumAreaActivity.this));
        } else {
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_area;
    }

    private void requestList(boolean showDialog) {
        listRequest = RequestBuilder.areaThreads(areaFid);
        ApiRequest apiRequest = RequestBuilder2.build(listRequest);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new AreaCallback(ForumAreaActivity.this, showDialog));
    }

    private void loadHeader() {
        headerRequest = RequestBuilder.areaTopThreads(areaFid, AccountHelper.getInstance().getUserId(mContext));
        ApiRequest apiRequest = RequestBuilder2.build(headerRequest);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new TopicCallback(ForumAreaActivity.this));
    }

    void handleResponse(ApiResponse response, boolean clear) {
        // Rows are parsed against listRequest.url, so listRequest must already hold the request
        // this response belongs to.
        List<ForumBodyBean> datas = response.parseList(ForumBodyBean.class, listRequest.url);
        if (datas != null) {
            // clear replaces all rows with this page; otherwise the page goes through updateData.
            // A null parse leaves the rows unchanged, but the steps below still run.
            if (clear) {
                ((ForumAreaAdapter) adapter).setData(datas);
            } else {
                ((ForumAreaAdapter) adapter).updateData(datas);
            }
        }
        // Replaced on every handled response, so paging always follows the most recent page.
        nextPageUrl = UserManager.getInstance().getNextPageUrl(response, listRequest.url);
        // Both list indicators and the dialog are closed whatever the response held.
        stopRefreshing();
        hideLoadMoreProgress();
        loadingDialog.dismiss();
    }

    private void initArgs() {
        areaName = getIntent().getExtras().getString("ARGS_STRING_AREA_NAME");
        areaFid = getIntent().getExtras().getInt("ARGS_INT_AREA_FID", -1);
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
        // A missing fid closes the screen; the title bar with its post action and the row listener
        // are set up only for a valid section.
        if (areaFid == -1) {
            finish();
        } else {
            TitleBarManager.getInstance().setTitle(mainContains, areaName, "发帖", new AreaTitleListener(this));
            ((ForumAreaAdapter) adapter).setItemListener(new AreaItemListener(this));
        }
    }

    @Subscribe
    public void getNewInfo(ArticleEvent event) {
        // Type 0 marks the row at zanPosition as liked and adds one to its count in place, so 12
        // becomes 13 without a network call; any other type reloads the list without the dialog.
        if (event.getType() == 0) {
            ((ForumBodyBean) ((ForumAreaAdapter)adapter).getData().get(zanPosition)).hasZan = true;
            ((ForumBodyBean) ((ForumAreaAdapter)adapter).getData().get(zanPosition)).number++;
            ((ForumAreaAdapter)adapter).notifyDataSetChanged();
        } else {
            requestList(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Writes the name and fid under the same keys that initArgs reads, then launches this activity
     * through ActivityLauncher.
     */
    public static void start(Context context, String name, int fid) {
        Bundle args = new Bundle();
        args.putString("ARGS_STRING_AREA_NAME", name);
        args.putInt("ARGS_INT_AREA_FID", fid);
        ActivityLauncher.start(context, ForumAreaActivity.class, args);
    }
}
