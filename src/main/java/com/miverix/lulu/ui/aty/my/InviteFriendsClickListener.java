package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls MyInviteActivity.onInviteListen when the view that MyInviteActivity$$ViewInjector binds it to is clicked.
 */
class InviteFriendsClickListener extends DebouncingOnClickListener {

    private final MyInviteActivity target;

    InviteFriendsClickListener(MyInviteActivity$$ViewInjector<?> injector, MyInviteActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onInviteListen();
    }
}
