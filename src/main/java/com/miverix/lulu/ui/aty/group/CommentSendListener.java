package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GroupInviteActivity.cancelClick when the view that GroupInviteActivity$$ViewInjector binds it to is clicked.
 */
class CommentSendListener extends DebouncingOnClickListener {

    private final GroupInviteActivity target;

    CommentSendListener(GroupInviteActivity$$ViewInjector<?> injector, GroupInviteActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.cancelClick();
    }
}
