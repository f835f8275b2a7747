package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GameGiftListActivity.onClick when the view that GameGiftListActivity$$ViewInjector binds it to is clicked.
 */
class BaseClickHolder extends DebouncingOnClickListener {

    private final GameGiftListActivity target;

    BaseClickHolder(GameGiftListActivity$$ViewInjector<?> injector, GameGiftListActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
