/*
 * Shows a paged community list on top of the base list fragment, with both refresh and load-more
 * enabled. initView attaches an item click handler and starts the first load, and a refresh
 * repeats that load. Scrolling to the end goes through loadMore, which follows nextCursor until it
 * is empty or the text "null". Replies arrive in handler objects built around this fragment. Three
 * header clicks open the information, my-game and forum screens.
 */
package com.miverix.lulu.ui.frg;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.CommunityAdapter;
import com.miverix.lulu.ui.aty.community.ForumActivity;
import com.miverix.lulu.ui.aty.community.InfomationActivity;
import com.miverix.lulu.ui.activity.user.MyGameActivity;
import com.miverix.lulu.ui.base.BaseListFragment;
import com.miverix.lulu.ui.base.RefreshMode;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.utils.UserManager;

public class CommunityFragment extends BaseListFragment {

    @InjectView(R.id.root_view)
    protected LinearLayout root_view;
    /**
     * Passed to the loader as the first argument of a next-page load; an empty value or the text
     * "null" ends paging.
     */
    String nextCursor = "";


    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getCommunityAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_community_list;
    }

    @Override
    protected RecyclerView.LayoutManager createItemDecoration() {
        return null;
    }

    /**
     * Reuses the adapter once one exists, so a later createAdapter call does not replace it; the
     * cast assumes it is a CommunityAdapter.
     */
    protected CommunityAdapter getCommunityAdapter() {
        return adapter == null ? new CommunityAdapter(activity)
                : (CommunityAdapter) adapter;
    }

    @Override
    protected RefreshMode getRefreshMode() {
        return RefreshMode.NeedRefreshAndLoadMore;
    }



    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected void onLoadMore(int dx, int dy, int pastVisibleItems) {
        loadMore();
    }

    private void loadMore() {
        // An empty cursor or the string "null" both end paging: loading is finished and the cursor
        // is reset to empty.
        if (!TextUtils.isEmpty(nextCursor) && !nextCursor.equals("null"))
            request.load(nextCursor, null, 0, new TypeTwoHandler(this));
        else {
            finishLoading();
            nextCursor = "";
        }
    }

    @Override
    protected void initView(View view) {
        refreshView.setLoadingMore(true);
        ((CommunityAdapter) adapter)
                .setOnItemClickListener(new PushHandler(this));
        loadData();
    }


    private void loadData() {
        // This local request only supplies the url and params; the load itself goes through the
        // fragment's request field.
        ApiRequest request = UserManager.getInstance().createRequest("-1");
        this.request.load(activity, request.url, request.params, 0, this
                .getClass().getName(), new TypeThreeHandler(this));

    }

    @OnClick(R.id.extras_community)
    public void jumpToInfomation(){
        Bundle bundle = new Bundle();
        // The jump type is always -1 from this entry point.
        bundle.putInt(InfomationActivity.JUMP_TYPE_KEY, -1);
        ActivityLauncher.start(activity, InfomationActivity.class,bundle);
    }

    @OnClick(R.id.extras_mygame)
    public void jumpToMygame(){
        ActivityLauncher.start(activity,MyGameActivity.class);
    }

    @OnClick(R.id.ll_gamesociaty)
    public void jumpToGameSociaty(){
        ActivityLauncher.start(activity, ForumActivity.class);
    }


}
