package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

/**
 * The reply to a comment sent on NewsListActivity: once accepted it shows under its news item.
 */
class GameNewsReplyCallback extends SendReplyCallback {

    GameNewsReplyCallback(NewsListActivity activity, DB_getDynamicByFocusGame news, DB_Return_Content content) {
        super(activity, news, content);
    }
}
