/*
 * Shows a paged list of the accounts a member follows. The member id comes from the launch extras,
 * and the title depends on whether that id is the signed-in user's. onCreate registers with the
 * event bus, sets up the title, loading dialog and adapter click listener, then requests the first
 * page. The base class's refresh and scroll callbacks reach loadData and loadMore. A
 * CancelFocusEvent repeats that setup and reload, and onDestroy unregisters.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.MyFocuseAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.CancelFocusEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;

public class MyFocuseActivity extends BaseRecyclerViewActivity {
    @InjectView(R.id.middleCon)
    protected LinearLayout middleCon;

    protected LoadingDialog loadingDialog;
    /**
     * Makes the loading dialog appear only on the first loadFocuses call; later refreshes run
     * without it.
     */
    private boolean firstLoad = true;

    boolean isSelf = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createFocuseAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing or zero member_id closes the screen. With no extras at all, userId keeps
            // whatever value it already had.
            int _userId = bundle.getInt("member_id", 0);
            if (_userId == 0) {
                finish();
            } else {
                userId = _userId;
            }
        }
        EventBusHelper.getInstance().register(this);
        initView();
        loadFocuses();
    }

    private void initView() {

        // Comparing with the signed-in user's id picks the title and sets isSelf; viewing one's
        // own id gives the self title and isSelf true.
        if (userId != UserManager.getInstance().getUserId(this)) {
            TitleBarManager.getInstance().setTitle(middleCon, "TA的关注");
            isSelf = false;
        } else {
            TitleBarManager.getInstance().setTitle(middleCon, "我的关注");
            isSelf = true;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        ((MyFocuseAdapter) adapter).setClickListener(new FocusItemClickListener(this));
    }

    /**
     * Runs all of initView again, which builds a new loading dialog and click listener, before
     * reloading the first page.
     */
    @Subscribe
    public void refreshData(CancelFocusEvent event){
        initView();
        loadFocuses();
    }

    protected MyFocuseAdapter createFocuseAdapter() {
        return new MyFocuseAdapter(this, new ArrayList<>());
    }

    // 加载关注列表
    private void loadFocuses() {
        // The raw request r goes to the handler, while the built form supplies the url and params
        // actually sent.
        ApiRequest r = RequestBuilder2.focusListRequest(String.valueOf(userId));
        ApiRequest request = RequestBuilder2.build(r);
        if (firstLoad) {
            loadingDialog.show();
            firstLoad = !firstLoad;
        }
        vhttp.request(this, request.url, request.params, 0, new FocusListResponseHandler(this, true, r));
        // Refreshing stops as soon as the request is issued, without waiting for its response.
        stopRefreshing();
    }

    // next page url of the focus list
    String url;

    @Override
    protected void loadData() {
        loadFocuses();
    }

    @Override
    protected void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ApiRequest r = RequestBuilder2.focusListRequest(String.valueOf(userId));
        // Only a non-empty url containing http is requested; otherwise the call does nothing.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            vhttp.request(this, url, null, 0, new FocusListResponseHandler(this, false, r));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }
}
