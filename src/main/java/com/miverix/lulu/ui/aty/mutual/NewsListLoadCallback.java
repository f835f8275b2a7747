package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * A further page of OfficalNewsListActivity's news, added under the list.
 */
class NewsListLoadCallback extends NewsRefreshCallback {

    NewsListLoadCallback(OfficalNewsListActivity activity, ApiRequest request) {
        super(activity, false);
    }
}
