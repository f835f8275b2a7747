package com.miverix.lulu.ui.aty.rotary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls RotaryTableActivity.SeeAllHistory when the view that RotaryTableActivity$$ViewInjector binds it to is clicked.
 */
class HistoryClickListener extends DebouncingOnClickListener {

    private final RotaryTableActivity target;

    HistoryClickListener(RotaryTableActivity$$ViewInjector<?> injector, RotaryTableActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.SeeAllHistory();
    }
}
