package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

/**
 * The reply to raising a news item on NewsListActivity.
 */
class GameNewsRaiseCallback extends RaiseNewsCallback {

    GameNewsRaiseCallback(NewsListActivity activity, DB_getDynamicByFocusGame news) {
        super(activity, news);
    }
}
