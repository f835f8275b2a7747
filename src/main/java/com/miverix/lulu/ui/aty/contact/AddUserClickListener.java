package com.miverix.lulu.ui.aty.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls UserDetailActivity.addUserClick when the view that UserDetailActivity$$ViewInjector binds it to is clicked.
 */
class AddUserClickListener extends DebouncingOnClickListener {

    private final UserDetailActivity target;

    AddUserClickListener(UserDetailActivity$$ViewInjector<?> injector, UserDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.addUserClick();
    }
}
