/*
 * Handles SearchUserActivity's search reply. The found members either replace the list (flush) or
 * are appended, the next page's address goes to url, and the result list is shown. A refused reply
 * shows the server's message and a failed request shows a fixed notice, in both cases after the
 * loading dialog is dismissed.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.SearchUserAdapter;

import java.util.List;

/**
 * SearchUserActivity's search reply: the found members replace the rows (a new search, flush) or
 * are appended, and the result list shows; the next page's address is kept for loadMore.
 */
class RaiseCallback implements RequestCallback {

    private final SearchUserActivity activity;
    private final boolean flush;

    RaiseCallback(SearchUserActivity activity, boolean flush) {
        this.activity = activity;
        this.flush = flush;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.loadingDialog.dismiss();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        List<User> users = response.getList(User.class);
        SearchUserAdapter adapter = (SearchUserAdapter) activity.adapter;
        if (flush) {
            adapter.setItems(users);
        } else {
            adapter.addItems(users);
        }
        activity.url = response.getNextPage();
        activity.show_search_list_ll.setVisibility(View.VISIBLE);
        // The hint checks the whole adapter, not just this page, so an empty page appended after
        // earlier rows shows no hint.
        if (adapter.getItemCount() == 0) {
            activity.showHint("没有找到该玩家");
        }
    }

    @Override
    public void onFailure(String message) {
        activity.loadingDialog.dismiss();
        ToastUtils.show(activity, "搜索失败");
    }
}
