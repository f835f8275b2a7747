/*
 * Lists the gifts the member has claimed, with pull-down refresh and pull-up paging. A single
 * request built in initViews is reused by the first load, by refresh and by load-more.
 * GiftCallback's append flag decides whether a page replaces the adapter data or is added to it,
 * and it narrows the pull mode when no more pages remain. An edit button in the title bar and
 * submitGifts send the adapter's selected gifts to the server as JSON.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GetOwnGift;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.ui.adapter.MyGiftAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.helper.GuildRequestManager;

import java.util.ArrayList;
import java.util.List;

public class MyGiftActivity extends BPullRefreshActivity {

    /**
     * Set from each non-empty page; a value without "http" is cleared to the empty string.
     */
    private String nextPageUrl;
    protected LinearLayout middleLayout;
    private List<GetOwnGift> gifts = new ArrayList<>();
    MyGiftAdapter giftAdapter;
    private ApiRequest giftRequest;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_gift;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextAction("我的礼包");
        setEmptyMessage("您还未领取任何礼包~");
        initEditButton();
        giftAdapter = new MyGiftAdapter(this, gifts);
        findViews();
        // Built once here; every later load sends these same method and params.
        giftRequest = HttpApi.memberApi.getInstance().getOwnGift(UserSession.getInstance().getMemberId());
        refreshListView.setAdapter(giftAdapter);
        refreshListView.setOnItemClickListener(new MyGiftItemClickListener(this));
        loadGifts();
    }

    final void loadGifts() {
        utils.request(context, getPageDelegate(), giftRequest.method, giftRequest.params, "", new GiftCallback(false));
    }

    private void findViews() {
        middleLayout= (LinearLayout) findViewById(R.id.my_gift_middle);
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        // More is requested only when nextUrl is non-empty and contains "http"; otherwise the pull
        // just ends its spinner.
        if (!TextUtils.isEmpty(nextUrl) && nextUrl.contains("http")) {
            utils.request(context, getPageDelegate(), giftRequest.method, giftRequest.params, "", new GiftCallback(true));
        } else {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        utils.request(context, getPageDelegate(), giftRequest.method, giftRequest.params, "", new GiftCallback(false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initEditButton() {
        rightTvText.setText("编辑");
        rightTvText.setVisibility(View.VISIBLE);
        rightTvText.setOnClickListener(new MyGiftEditClickListener(this));
        leftTxt.setOnClickListener(new MyGiftLeftClickListener(this));
    }

    /**
     * An empty selection stops here, while a null one carries on to the JSON step.
     */
    final void submitGifts() {
        List<GetOwnGift> checkedItems = giftAdapter.getSelectedGifts();
        if (checkedItems == null || !checkedItems.isEmpty()) {
            String itemToJson = GuildRequestManager.getInstance().toJson(checkedItems);
            // Only an empty JSON string stops the submit; a null value still goes on to the
            // request.
            if (itemToJson == null || !TextUtils.isEmpty(itemToJson)) {
                ApiRequest request = HttpApi.memberApi.getInstance().submitOwnGifts(itemToJson, String.valueOf(UserSession.getInstance().getMemberId()));
                utils.request(context, getPageDelegate(), request.method, request.params, "处理中...", new MyGiftSubmitCallback(this));
            }
        }
    }

    private class GiftCallback implements ResponseListener {

        /**
         * True for pull-up paging, where the page is added to the loaded gifts, false for a first
         * load or refresh, where it replaces them.
         */
        private boolean append;

        public GiftCallback(boolean append) {
            this.append = append;
        }

        @Override
        public void onCache(DbQuery result) {

        }

        @Override
        public void onSuccess(DbQuery result) {
            List<GetOwnGift> gifts = result.parseList(GetOwnGift.class, "member.getOwnGift");
            // On a first load or refresh, a null or empty page still goes to the adapter, then
            // state 1 is shown and pulling is disabled. An empty appended page keeps the loaded data.
            if (gifts == null || gifts.size() == 0) {
                if (append) {
                    // No more pages: pull-up is switched off and the loaded gifts stay.
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    giftAdapter.setData(gifts);
                    showState(STATE_EMPTY);
                    refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                if (append) {
                    giftAdapter.addData(gifts);
                } else {
                    giftAdapter.setData(gifts);
                }
                nextPageUrl = result.getNextUrl();
                // A next link without "http" means no further page, so pull-up is turned off. An
                // empty link leaves the mode unchanged.
                if (!TextUtils.isEmpty(nextPageUrl) && !nextPageUrl.contains("http")) {
                    nextPageUrl = "";
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
            // Called on every path so the pull spinner never stays open.
            refreshListView.onRefreshComplete();
        }

        @Override
        public void onError(int resultCode, String resultMessage) {
            // The error state and a toast are shown, and the spinner is closed, the same as in
            // onFailure.
            showState(STATE_ERROR);
            ToastUtils.showError(context, resultMessage, resultCode);
            refreshListView.onRefreshComplete();
        }

        @Override
        public void onFailure(int resultCode, String resultMessage, DbQuery result) {
            showState(STATE_ERROR);
            ToastUtils.showError(context, resultMessage, resultCode);
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Both directions start enabled, and GiftCallback narrows the mode once data shows no
        // further page.
        return PullToRefreshBase.Mode.BOTH;
    }
}
