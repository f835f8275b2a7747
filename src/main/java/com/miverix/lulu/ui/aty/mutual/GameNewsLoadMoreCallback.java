package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * A further page of NewsListActivity's news, added under the list.
 */
class GameNewsLoadMoreCallback extends GameNewsRefreshCallback {

    GameNewsLoadMoreCallback(NewsListActivity activity, ApiRequest request) {
        super(activity, request, null, false, true);
    }
}
