package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SearchActivity.guildClick when the view that SearchActivity$$ViewInjector binds it to is clicked.
 */
class GuildClickListener extends DebouncingOnClickListener {

    private final SearchActivity target;

    GuildClickListener(SearchActivity$$ViewInjector<?> injector, SearchActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.guildClick();
    }
}
