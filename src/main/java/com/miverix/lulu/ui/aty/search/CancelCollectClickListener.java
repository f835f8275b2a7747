package com.miverix.lulu.ui.aty.search;

import android.content.Intent;
import android.view.View;

import com.miverix.lulu.ui.activity.user.InviteFriendsActivity;

/**
 * SearchUserActivity's title action "邀请好友": opens the friend invitation (version C's kept copy
 * of B's InviteFriendsActivity).
 */
class CancelCollectClickListener implements View.OnClickListener {

    private final SearchUserActivity activity;

    CancelCollectClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
    }
}
