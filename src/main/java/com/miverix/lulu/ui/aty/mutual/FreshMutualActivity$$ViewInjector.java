/*
 * Binds the close control of a FreshMutualActivity: inject finds the required view by numeric id
 * and attaches a CloseActivityClickListener; reset has nothing to clear because no field is
 * stored.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.view.View;

import butterknife.ButterKnife;

public class FreshMutualActivity$$ViewInjector<T extends FreshMutualActivity>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131361972, "method 'closeActivity'");
        view.setOnClickListener(new CloseActivityClickListener(this, target));
    }

    @Override public void reset(T target) {
    }
}
