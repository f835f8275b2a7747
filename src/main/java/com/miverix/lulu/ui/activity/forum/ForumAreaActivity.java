/*
 * Shows one forum area. The area bean passed in the intent supplies the id, name and thread count,
 * which build three requests: the thread list, the pinned posts and the area meta, sent together
 * as one combined call. PullListener calls back into showTopPosts and onThreadsLoaded, which read
 * each sub-result from the DbQuery by the url of the request that produced it, so the request
 * fields must be set before any response arrives. Pull-up paging follows nextUrl. Like events from
 * the bus either patch the tapped row in place or reload the whole area.
 */
package com.miverix.lulu.ui.activity.forum;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.im.util.NetworkUtil;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.http.model.ForumTreeBodyBean;
import com.miverix.lulu.bean.ForumTypeBean;
import com.miverix.lulu.ui.event.ZanEvent;
import com.miverix.lulu.ui.adapter.forum.BodyListAdapter;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.utils.ClipboardUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：社区专区
 */
public class ForumAreaActivity extends BPullRefreshActivity {

    /**
     * Intent key for the serializable area bean; start writes it and initData reads it back.
     */
    public static final String EXTRA_AREA = "ARGS_STRING_AREA_NAME";
    /**
     * Set only in initData; loadThreads reads fid, threads and name from it, so initData must run
     * before any load.
     */
    ForumTreeBodyBean area;//专区实体类
    private LinearLayout topContainer;
    BodyListAdapter adapter;
    /**
     * Kept so the response handlers can pick each sub-result out of the combined DbQuery by this
     * request's url.
     */
    private ApiRequest topRequest;
    private ApiRequest threadsRequest;

    ApiRequest metaRequest;

    List<ForumTypeBean> types;

    /**
     * Index into the adapter's data of the row that a successful like event patches in place.
     */
    int currentPosition;

    // 置顶帖子
    private View headerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_forum_area;
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);
        initViews();
        initData();
        loadThreads();
    }

    private void initHeaderView() {

        headerView = View.inflate(context, R.layout.forum_area_top, null);
        topContainer = (LinearLayout) headerView.findViewById(R.id.forum_Area_Game_Ll);

        // Added as a list header, so the pinned posts scroll together with the threads.
        refreshListView.getRefreshableView().addHeaderView(headerView);

    }

    private void initViews() {

        setLeftIcon(0);
        // Registered here and unregistered in onDestroy, so like events reach onEventMainThread
        // while the activity lives.
        EventBus.getDefault().register(this);
        rightTvText.setText("发帖");
        rightTvText.setVisibility(View.VISIBLE);
        rightTvText.setOnClickListener(new PublishClickListener(this));
        initHeaderView();
        setEmptyMessage("抱歉~该专区暂无任何帖子");

    }

    /**
     * Each call replaces all three stored requests, so the handlers always match results against
     * the latest urls; the area id is also appended to the tag string passed with the combined
     * call.
     */
    private void loadThreads() {

        threadsRequest = ForumApi.getInstance().getThreads(area.fid, (int) area.threads, area.name);
        topRequest = ForumApi.getInstance().getTopPosts(1, area.fid);
        metaRequest = ForumApi.getInstance().getMeta(area.fid);

        ApiRequest apiRequest = ForumApi.combine(threadsRequest, metaRequest, topRequest);
        super.utils.request(context, getPageDelegate(), apiRequest.url, apiRequest.params, "", "forumArea" + area.fid, new PullListener(this));

    }

    class BodyClickListener implements View.OnClickListener {

        private ForumBodyBean bean;


        public BodyClickListener(ForumBodyBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ForumDetailActivity.EXTRA_ARTICLE, bean);
            bundle.putInt(ForumDetailActivity.EXTRA_FROM_TYPE, 1);
            ActivityLauncher.start(context, ForumDetailActivity.class, bundle);
        }

    }

    final void showTopPosts(DbQuery dbQuery) {

        // Cleared first, so repeated loads replace the pinned rows instead of stacking them.
        topContainer.removeAllViews();
        List<ForumBodyBean> topList = dbQuery.getList(ForumBodyBean.class, topRequest.url);
        // With no pinned posts the header's container is hidden; with one or more it is shown, and
        // each row opens the detail screen with from-type 1.
        if (topList != null && topList.size() > 0) {
            for (int i = 0; i < topList.size(); i++) {
                ForumBodyBean forumBodyBean = topList.get(i);
                View itemView = View.inflate(context, R.layout.view_area_top, null);
                itemView.setOnClickListener(new BodyClickListener(forumBodyBean));
                TextView topTv = (TextView) itemView.findViewById(R.id.view_Top_Tv);
                topTv.setText(forumBodyBean.subject);
                topContainer.addView(itemView);
            }

            ((LinearLayout) topContainer.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) topContainer.getParent()).setVisibility(View.GONE);
        }

    }

    final void onThreadsLoaded(DbQuery dbQuery, boolean isNextPage, boolean refresh) {

        // Work happens only when an error message is present or the call is not a refresh;
        // otherwise the list, paging mode and refresh state are left unchanged.
        if (!TextUtils.isEmpty(dbQuery.getErrorMessage()) || !refresh) {

            List<ForumBodyBean> list = dbQuery.getList(ForumBodyBean.class, threadsRequest.url);
            if (list != null) {
                if (isNextPage) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
            }

            // A combined response carries per-request sub-queries keyed by url, so the next page
            // link comes from the threads sub-query; a plain page response carries its own next
            // url.
            if (dbQuery.getSubQueries() != null) {
                DbQuery subQuery = dbQuery.getSubQueries().get(threadsRequest.url);
                if (subQuery != null) {
                    nextUrl = subQuery.getNextUrl();
                }
            } else {
                nextUrl = dbQuery.getNextUrl();
            }

            // Pull-up stays enabled only while another page exists; on the last page the list
            // allows pull-down only.
            if (ClipboardUtils.hasNextPage(nextUrl)) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            refreshListView.onRefreshComplete();

        }
    }

    private void initData() {

        area = (ForumTreeBodyBean) getIntent().getExtras().getSerializable(EXTRA_AREA);
        setLeftTextAction(area.name);
        adapter = new BodyListAdapter(context, new ArrayList<ForumBodyBean>(), false);
        refreshListView.setAdapter(adapter);
        refreshListView.setOnItemClickListener(new AreaItemClickListener(this));

    }

    public static void start(Context context, ForumTreeBodyBean areaBody) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_AREA, areaBody);
        ActivityLauncher.start(context, ForumAreaActivity.class, bundle);
    }

    /**
     * 功能：点赞
     */
    public void onEventMainThread(ZanEvent event) {

        // A successful like (type 1 with result 1) marks the row liked and adds one to its count
        // locally, avoiding a network round trip; any other event reloads the whole area.
        if (event.getType() == 1 && event.getResult() == 1) {
            adapter.getData().get(currentPosition).hasZan = true;
            adapter.getData().get(currentPosition).number += 1L;
            adapter.notifyDataSetChanged();
        } else {
            loadThreads();
        }

    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        loadThreads();
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        // No request is sent when nextUrl is empty or lacks http, so the end of the list issues no
        // call.
        if (!TextUtils.isEmpty(nextUrl) && nextUrl.contains("http")) {
            super.utils.request(context, getPageDelegate(), nextUrl, null, "", new AreaLoadMoreCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the empty state when the network is up and the error state when it is down, so the
     * user can tell an empty area from being offline.
     */
    final void checkNetworkAndLoad() {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        if (isNetworkAvailable) {
            showState(STATE_EMPTY);
        } else {
            showState(STATE_ERROR);
        }

    }

}
