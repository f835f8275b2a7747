package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls UpdateGroupNameActivity.onClick when the view that UpdateGroupNameActivity$$ViewInjector binds it to is clicked.
 */
class SubmitNameClickListener extends DebouncingOnClickListener {

    private final UpdateGroupNameActivity target;

    SubmitNameClickListener(UpdateGroupNameActivity$$ViewInjector<?> injector, UpdateGroupNameActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick();
    }
}
