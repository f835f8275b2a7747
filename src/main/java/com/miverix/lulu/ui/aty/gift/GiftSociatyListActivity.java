/*
 * Shows a list of guilds for one gift, with pull-to-refresh and load-more. The gift is picked by
 * the gift_id extra. onCreate hides the search bar, sets the title, attaches the item click
 * listener and starts the first load. loadData sends the first-page request with a
 * SociatyInfoCallback that keeps the unbuilt url, and loadMore follows nextPageUrl through a
 * SociatyPageCallback. createAdapter and onCreate both reach the same adapter through
 * getSociatyAdapter.
 */
package com.miverix.lulu.ui.aty.gift;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.SociatyListAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder2;

public class GiftSociatyListActivity extends BaseRecyclerViewActivity {

    @InjectView(R.id.search_top)
    protected ViewGroup search_top;

    @InjectView(R.id.middle)
    protected ViewGroup middle;

    private int giftId;

    String nextPageUrl;

    private String joinLabel = "加入公会";

    protected LoadingDialog loadingDialog;


    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getSociatyAdapter();
    }

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        TitleBarManager.getInstance().setTitle(middle, joinLabel);
        EventBusHelper.getInstance().register(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        Bundle bundle = getIntent().getExtras();
        // If gift_id is missing, giftId falls back to 0, and loadData then sends 0 as the gift id.
        giftId = bundle.getInt("gift_id", 0);
        search_top.setVisibility(View.GONE);

        onRefresh();

        SociatyListAdapter sociatyAdapter = getSociatyAdapter();
        sociatyAdapter.setItemClickListener(new SociatyItemClickListener(this));

        // Appends a second line to whatever status text is already set, so the empty-state message
        // keeps its existing first line.
        statusText.setText(statusText.getText()+"\n还没工会入驻该游戏...");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RefreshMode getRefreshMode() {
        return RefreshMode.NeedRefreshAndLoadMore;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_sociaty_list;
    }

    @Override
    protected void loadData() {
        ApiRequest sociatyRequest = RequestBuilder2.buildSociatyGiftRequest(giftId);
        // the callback gets the url of the request before it is built
        String url = sociatyRequest.url;
        // The local is reassigned to the built request, so the url and params sent below are the
        // built ones, while the callback gets the url captured before building.
        sociatyRequest = RequestBuilder2.build(sociatyRequest);
        vhttp.request(sociatyRequest.url, sociatyRequest.params, 0, new SociatyInfoCallback(this, url));
    }

    @Override
    protected void loadMore(int total, int currPage, int currSize) {
        // The refresh indicator is stopped first, whether or not a next page is then requested.
        stopRefreshing();
        if (!TextUtils.isEmpty(nextPageUrl) && nextPageUrl.contains("http://")) {
            vhttp.request(nextPageUrl, null, 0, new SociatyPageCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    // reuses the adapter once it has been created
    protected SociatyListAdapter getSociatyAdapter() {
        SociatyListAdapter adapter;
        // this.adapter is the base-class field. The first call creates the adapter and stores it,
        // and later calls cast the stored one, so createAdapter and onCreate get the same
        // instance.
        if (this.adapter == null) {
            adapter = new SociatyListAdapter(this);
        } else {
            adapter = (SociatyListAdapter) this.adapter;
        }
        this.adapter = adapter;
        return adapter;
    }
}
