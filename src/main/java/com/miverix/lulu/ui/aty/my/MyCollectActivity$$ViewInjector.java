/*
 * Binds the single required view to MyCollectActivity's middleContainer field through
 * ButterKnife's Finder, which fails if that view is missing from the layout; reset sets the field
 * back to null.
 */
package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyCollectActivity$$ViewInjector<T extends MyCollectActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362166, "field 'middleContainer'");
        target.middleContainer = finder.castView(view, 2131362166, "field 'middleContainer'");
    }

    @Override public void reset(T target) {
        target.middleContainer = null;
    }
}
