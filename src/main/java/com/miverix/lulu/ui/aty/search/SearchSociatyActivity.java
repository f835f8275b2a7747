package com.miverix.lulu.ui.aty.search;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.SociatyListAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.SociatyRankTypeChangeEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;

public class SearchSociatyActivity extends BaseRecyclerViewActivity {

    /**
     * Holds the request that loadList sends. onTypeChange first builds it, then replaces it with
     * the RequestBuilder2-wrapped version.
     */
    ApiRequest requestInfo;

    @InjectView(R.id.middle)
    protected ViewGroup middle;

    @InjectView(R.id.search_top)
    protected LinearLayout search_top ;

    private String title = "加入公会";
    private String keyword;
    /**
     * 0 (the default when "type" is absent) selects the keyword search; any other value treats
     * keyword as a numeric id.
     */
    private int searchType = 0;
    String url;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(middle, title);
        // Registration comes before the post at the end of onCreate, so this activity is already
        // subscribed when its own event is posted.
        EventBusHelper.getInstance().register(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        Bundle bundle = getIntent().getExtras();
        // Returning here skips the event post, so no request is built for a missing or empty
        // keyword.
        if (bundle == null) {
            showMsgAsToast("查询字符串不能为空");
            finish();
            return;
        } else {
            keyword = bundle.getString("key");
            searchType = bundle.getInt("type",0);
            if (TextUtils.isEmpty(keyword)) {
                showMsgAsToast("查询字符串不能为空");
                finish();
                return;
            }

        }
        // keyword and searchType are set by now, and onTypeChange depends on both. The event's
        // value is not read by onTypeChange.
        EventBusHelper.getInstance().post(new SociatyRankTypeChangeEvent(0));


    }

    @Subscribe
    public void onTypeChange(SociatyRankTypeChangeEvent event) {

        // Type 0 sends keyword, the user id and the literal "2" to RequestBuilder.build. Otherwise
        // search_top is hidden and keyword must parse as an int: "42" works, while "abc" throws
        // NumberFormatException.
        if(searchType == 0 ){
            requestInfo = RequestBuilder.build(keyword, String.valueOf(userId),
                    "2");
        }else{
            search_top.setVisibility(View.GONE);
            requestInfo = SociatyRequests.getById(Integer.parseInt(keyword));
        }
        // The url is saved from the unwrapped request before RequestBuilder2.build replaces
        // requestInfo. loadList then uses it in the key string.
        requestUrl = requestInfo.url;
        requestInfo = RequestBuilder2.build(requestInfo);
        recyclerView.setLoadingMore(true);
        getAdapter().setListener(new SociatyRankListener(this));
        loadList(false);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        loadList(true);
    }

    /**
     * refresh is passed to CollectClickListener: onTypeChange sends false and loadData sends true.
     */
    private void loadList(final boolean refresh) {
        vhttp.request(this, requestInfo.url, requestInfo.params, 0,
                getClass().getName() + requestUrl, new CollectClickListener(this,refresh));
    }

    /**
     * Starts empty, so the key string is just the class name until onTypeChange sets it.
     */
    String requestUrl = "";
    @Override
    protected void loadMore(int firstVisibleItemPosition, int visibleItemCount, int totalItemCount) {
        // The refresh indicator is stopped first, so it also stops when url is unusable and
        // nothing is sent.
        stopRefreshing();
        if (!TextUtils.isEmpty(url) && url.contains("http://")) {
            vhttp.request(url, null, 0, new CollectItemListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_recyclerview;
    }


    protected LoadingDialog loadingDialog;
    /**
     * Creates the adapter once and stores it in the inherited adapter field, so createAdapter and
     * onTypeChange share one instance.
     */
    protected SociatyListAdapter getAdapter() {
        adapter = adapter == null ? new SociatyListAdapter(this)
                : (SociatyListAdapter) adapter;
        return (SociatyListAdapter) adapter;
    }
}
