package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

/**
 * The reply to taking back the raise of a news item on NewsListActivity.
 */
class GameNewsCancelRaiseCallback extends CancelRaiseNewsCallback {

    GameNewsCancelRaiseCallback(NewsListActivity activity, DB_getDynamicByFocusGame news) {
        super(activity, news);
    }
}
