package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls MyInviteActivity.alreadyListen when the view that MyInviteActivity$$ViewInjector binds it to is clicked.
 */
class AlreadyInvitedClickListener extends DebouncingOnClickListener {

    private final MyInviteActivity target;

    AlreadyInvitedClickListener(MyInviteActivity$$ViewInjector<?> injector, MyInviteActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.alreadyListen();
    }
}
