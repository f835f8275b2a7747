/*
 * Runs a guild search when SociatySearchActivityL's search button is clicked. The click reads the
 * trimmed keyword, builds the request from the keyword, userId and searchType, and sends it
 * through vhttp while the loading dialog shows. An accepted reply swaps the first grid for the
 * result list, sets the found guilds as the adapter's data and stores the next page's address in
 * url for loading more.
 */
package com.miverix.lulu.ui.aty.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.Sociaty;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;

/**
 * SociatySearchActivityL's search button: searches the guilds by the chosen mode (searchType 1 id,
 * 2 name, 3 game); the found guilds replace the first grid in the result list, whose next page's
 * address is kept for loadMore.
 */
class NickTextWatcher implements View.OnClickListener {

    private final SociatySearchActivityL activity;

    NickTextWatcher(SociatySearchActivityL activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // searchEnabled is kept by the box's text watcher, which leaves it false for empty or
        // whitespace-only text, so such a click sends nothing.
        if (!activity.searchEnabled) {
            ToastUtils.show(activity, "搜索内容不能为空");
            return;
        }
        activity.keyword = activity.searchContent.getText().toString().trim();
        // RequestBuilder2.build turns the request RequestBuilder made from the keyword, member id
        // and mode into the ApiRequest whose url and params are sent.
        ApiRequest request = RequestBuilder2.build(RequestBuilder.build(activity.keyword,
                String.valueOf(activity.userId), String.valueOf(activity.searchType)));
        activity.loadingDialog.show();
        activity.vhttp.request(request.url, request.params, 0, new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                activity.loadingDialog.dismiss();
                if (!response.isSuccess()) {
                    ToastUtils.show(activity, response.getMessage());
                    return;
                }
                // The result list is made visible and wired before setData, so the new rows land
                // in a list that is already shown.
                showResults();
                activity.getAdapter().setData(response.getList(Sociaty.class));
                activity.url = response.getNextPage();
                // An empty first page still shows the result list, with a toast telling that no
                // guild was found.
                if (activity.getAdapter().getItemCount() == 0) {
                    ToastUtils.show(activity, "没有找到相关的公会");
                }
            }

            @Override
            public void onFailure(String message) {
                activity.loadingDialog.dismiss();
                // A failed request shows a fixed notice rather than the underlying message.
                ToastUtils.show(activity, "搜索失败");
            }
        });
    }

    /** The first grid and its title give way to the result list. */
    private void showResults() {
        activity.mFirstResult.setVisibility(View.GONE);
        activity.searchTitleDeful.setVisibility(View.GONE);
        // The layout manager, adapter and load-more listener are set only on the first search.
        // Later searches reuse them and just replace the adapter's data.
        if (activity.resultRecyclerView.getAdapter() == null) {
            activity.resultRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.resultRecyclerView.setAdapter(activity.getAdapter());
            activity.resultRecyclerView.setupMoreListener(activity, 1);
        }
        activity.resultRecyclerView.setVisibility(View.VISIBLE);
    }
}
