package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SociatySearchActivity.searchId when the view that SociatySearchActivity$$ViewInjector binds it to is clicked.
 */
class SociatySearchIdListener extends DebouncingOnClickListener {

    private final SociatySearchActivity target;

    SociatySearchIdListener(SociatySearchActivity$$ViewInjector<?> injector, SociatySearchActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.searchId();
    }
}
