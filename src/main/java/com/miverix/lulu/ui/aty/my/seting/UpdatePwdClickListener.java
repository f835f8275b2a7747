package com.miverix.lulu.ui.aty.my.seting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls UpdatePwdActivity.onClickListen when the view that UpdatePwdActivity$$ViewInjector binds it to is clicked.
 */
class UpdatePwdClickListener extends DebouncingOnClickListener {

    private final UpdatePwdActivity target;

    UpdatePwdClickListener(UpdatePwdActivity$$ViewInjector<?> injector, UpdatePwdActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickListen(v);
    }
}
