package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls MyLevelActivity.onClick when the view that MyLevelActivity$$ViewInjector binds it to is clicked.
 */
class QuestEntryClickListener extends DebouncingOnClickListener {

    private final MyLevelActivity target;

    QuestEntryClickListener(MyLevelActivity$$ViewInjector<?> injector, MyLevelActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
