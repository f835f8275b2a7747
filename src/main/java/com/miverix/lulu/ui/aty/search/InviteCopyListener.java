package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls InviteFriendsActivity.copyTips when the view that InviteFriendsActivity$$ViewInjector binds it to is clicked.
 */
class InviteCopyListener extends DebouncingOnClickListener {

    private final InviteFriendsActivity target;

    InviteCopyListener(InviteFriendsActivity$$ViewInjector<?> injector, InviteFriendsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.copyTips();
    }
}
