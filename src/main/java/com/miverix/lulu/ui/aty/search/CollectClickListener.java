package com.miverix.lulu.ui.aty.search;

import com.belvaro.lulu.net.utils.NormalParse;
import com.miverix.lulu.bean.BaseResp;
import com.miverix.lulu.bean.Sociaty;

import java.util.List;

import ron.widget.http.HttpCallback;

/**
 * The first page of SearchSociatyActivity's guilds: a refresh replaces the rows, else they are
 * appended; the next page's address is kept for loadMore. No guild found shows the empty view.
 */
class CollectClickListener extends HttpCallback {

    private final SearchSociatyActivity activity;
    private final boolean refresh;

    CollectClickListener(SearchSociatyActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(String content) {
        activity.stopRefreshing();
        BaseResp<List<Sociaty>> baseResp = NormalParse.parse4SociatyList(content);
        if (!baseResp.success()) {
            activity.showMsgAsToast(baseResp.message);
            return;
        }
        if (refresh) {
            activity.getAdapter().clear();
        }
        activity.getAdapter().addAll(baseResp.obj);
        activity.url = baseResp.next_url;
        if (activity.getAdapter().getItemCount() == 0) {
            activity.showHint("没有找到相关的公会");
            activity.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onFailure() {
        activity.stopRefreshing();
    }
}
