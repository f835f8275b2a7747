package com.miverix.lulu.ui.frg.guild;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SociatyAfterFragment.createSociaty when the view that SociatyAfterFragment$$ViewInjector binds it to is clicked.
 */
class CreateClickListener extends DebouncingOnClickListener {

    private final SociatyAfterFragment target;

    CreateClickListener(SociatyAfterFragment$$ViewInjector<?> injector, SociatyAfterFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.createSociaty();
    }
}
