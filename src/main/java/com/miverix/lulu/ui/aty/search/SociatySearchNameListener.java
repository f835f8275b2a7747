package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SociatySearchActivity.searchName when the view that SociatySearchActivity$$ViewInjector binds it to is clicked.
 */
class SociatySearchNameListener extends DebouncingOnClickListener {

    private final SociatySearchActivity target;

    SociatySearchNameListener(SociatySearchActivity$$ViewInjector<?> injector, SociatySearchActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.searchName();
    }
}
