package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls BindPhoneActivity.startBind when the view that BindPhoneActivity$$ViewInjector binds it to is clicked.
 */
class PushHandler extends DebouncingOnClickListener {

    private final BindPhoneActivity target;

    PushHandler(BindPhoneActivity$$ViewInjector<?> injector, BindPhoneActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.startBind();
    }
}
