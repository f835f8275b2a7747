/*
 * Binds MyGuildItemGameHolder's only field, ll_groups, to the LinearLayout found by that id in the
 * source and fails if the id is absent; reset sets the field back to null.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class MyGuildItemGameHolder$$ViewInjector<T extends MyGuildItemGameHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_groups, "field 'll_groups'");
        target.ll_groups = finder.castView(view, R.id.ll_groups, "field 'll_groups'");
    }

    @Override
    public void reset(T target) {
        target.ll_groups = null;
    }
}
