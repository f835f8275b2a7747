package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GiftEditActivity.onClick when the view that GiftEditActivity$$ViewInjector binds it to is clicked.
 */
class DeleteClickHandler extends DebouncingOnClickListener {

    private final GiftEditActivity target;

    DeleteClickHandler(GiftEditActivity$$ViewInjector<?> injector, GiftEditActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
