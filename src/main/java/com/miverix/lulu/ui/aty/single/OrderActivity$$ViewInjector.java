/*
 * Binds OrderActivity's mListCategory field to the view found under a fixed numeric id, and clears
 * that field again on reset.
 */
package com.miverix.lulu.ui.aty.single;

import android.view.View;

import butterknife.ButterKnife;

public class OrderActivity$$ViewInjector<T extends OrderActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView raises an error naming the field when no such view exists, so the
        // layout must contain it before inject runs.
        view = finder.findRequiredView(source, 2131362247, "field 'mListCategory'");
        target.mListCategory = finder.castView(view, 2131362247, "field 'mListCategory'");
    }

    @Override public void reset(T target) {
        target.mListCategory = null;
    }
}
