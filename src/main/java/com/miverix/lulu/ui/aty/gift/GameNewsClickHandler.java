package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GameGiftListActivity.gameNews when the view that GameGiftListActivity$$ViewInjector binds it to is clicked.
 */
class GameNewsClickHandler extends DebouncingOnClickListener {

    private final GameGiftListActivity target;

    GameNewsClickHandler(GameGiftListActivity$$ViewInjector<?> injector, GameGiftListActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.gameNews();
    }
}
