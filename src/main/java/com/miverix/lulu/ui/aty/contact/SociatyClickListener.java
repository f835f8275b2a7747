package com.miverix.lulu.ui.aty.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls UserDetailActivity.sociatyClick when the view that UserDetailActivity$$ViewInjector binds it to is clicked.
 */
class SociatyClickListener extends DebouncingOnClickListener {

    private final UserDetailActivity target;

    SociatyClickListener(UserDetailActivity$$ViewInjector<?> injector, UserDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.sociatyClick();
    }
}
