package com.miverix.lulu.ui.aty.mutual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls FreshMutualActivity.closeActivity when the view that FreshMutualActivity$$ViewInjector binds it to is clicked.
 */
class CloseActivityClickListener extends DebouncingOnClickListener {

    private final FreshMutualActivity target;

    CloseActivityClickListener(FreshMutualActivity$$ViewInjector<?> injector, FreshMutualActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.closeActivity();
    }
}
