package com.miverix.lulu.ui.aty.mutual;

import android.view.View;

import com.miverix.lulu.db.model.DB_GetPushListByMemberId;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.adapters.MessageAdapter2;

/**
 * A tapped message of NewMsgActivity opens its news item.
 */
class MessageItemListener implements ItemClickPackage.ItemClickListener {

    private final NewMsgActivity activity;

    MessageItemListener(NewMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        DB_GetPushListByMemberId msg = ((MessageAdapter2) activity.adapter).getItems().get(position);
        activity.startActivity(NewMsgDetailActivity.createIntent(activity, msg.getNews_id()));
    }
}
