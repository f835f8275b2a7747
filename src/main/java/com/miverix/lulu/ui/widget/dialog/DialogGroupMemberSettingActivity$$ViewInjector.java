/*
 * Binds the ListView field of a DialogGroupMemberSettingActivity to its view in source, throwing
 * if that view is absent, and reset clears the field again. No click listener is set here, so
 * target does not need to be final.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class DialogGroupMemberSettingActivity$$ViewInjector<T extends DialogGroupMemberSettingActivity> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362587, "field 'mLvPermissions'");
        target.mLvPermissions = finder.castView(view, 2131362587, "field 'mLvPermissions'");
    }

    @Override public void reset(T target) {
        target.mLvPermissions = null;
    }
}
