package com.miverix.lulu.ui.aty.search;

import android.view.View;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.Sociaty;

import java.util.List;

/**
 * SociatySearchActivity's search reply: the found guilds replace the rows (a button search,
 * flush) or are appended, and the list shows; the next page's address is kept for loadMore.
 */
class SearchCallback implements RequestCallback {

    private final SociatySearchActivity activity;
    private final boolean flush;

    SearchCallback(SociatySearchActivity activity, boolean flush) {
        this.activity = activity;
        this.flush = flush;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        List<Sociaty> sociaties = response.getList(Sociaty.class);
        if (flush) {
            activity.getAdapter().clear();
        }
        activity.getAdapter().addAll(sociaties);
        activity.url = response.getNextPage();
        activity.recyclerView.setVisibility(View.VISIBLE);
        if (activity.getAdapter().getItemCount() == 0) {
            activity.showHint("没有找到相关的公会");
        }
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        ToastUtils.show(activity, "搜索失败");
    }
}
