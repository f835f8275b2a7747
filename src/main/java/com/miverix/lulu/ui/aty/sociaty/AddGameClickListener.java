package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls CreateSociatyActivity.addGameClick when the view that CreateSociatyActivity$$ViewInjector binds it to is clicked.
 */
class AddGameClickListener extends DebouncingOnClickListener {

    private final CreateSociatyActivity target;

    AddGameClickListener(CreateSociatyActivity$$ViewInjector<?> injector, CreateSociatyActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.addGameClick();
    }
}
