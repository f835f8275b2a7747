/*
 * Binds the SociatyGroupsActivity root field to the view with id root when the screen is injected.
 * Injection fails with the field name if that view is absent, and reset clears the field.
 */
package com.miverix.lulu.ui.aty.sociaty;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

/**
 * Restores the `root` field.
 */
public class SociatyGroupsActivity$$ViewInjector<T extends SociatyGroupsActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    }

    @Override public void reset(T target) {
        target.root = null;
    }
}
