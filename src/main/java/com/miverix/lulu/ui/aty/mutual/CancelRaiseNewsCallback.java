package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;

/**
 * The reply to taking back the raise of a news item on OfficalNewsListActivity.
 */
class CancelRaiseNewsCallback extends RaiseNewsCallback {

    CancelRaiseNewsCallback(BaseRecyclerViewActivity activity, DB_getDynamicByFocusGame news) {
        super(activity, news, false);
    }
}
