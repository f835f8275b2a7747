/*
 * Binds the views of a MutualDetailActivity: inject finds each required view by numeric id, casts
 * it and stores it in showWeb and middleTitle; reset sets both fields to null so the activity
 * keeps no view references.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.view.View;

import butterknife.ButterKnife;

public class MutualDetailActivity$$ViewInjector<T extends MutualDetailActivity>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131361884, "field 'showWeb'");
        target.showWeb = finder.castView(view, 2131361884, "field 'showWeb'");
        view = finder.findRequiredView(source, 2131361882, "field 'middleTitle'");
        target.middleTitle = finder.castView(view, 2131361882, "field 'middleTitle'");
    }

    @Override public void reset(T target) {
        target.showWeb = null;
        target.middleTitle = null;
    }
}
