/*
 * Assigns the username and userIcon views found in a row to a MyInviteHolder's fields through
 * ButterKnife's Finder, and reset clears both fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class AlreadyInviteAdapter$MyInviteHolder$$ViewInjector<T extends AlreadyInviteAdapter.MyInviteHolder> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, so the row layout must
        // contain both ids.
        view = finder.findRequiredView(source, R.id.username, "field 'username'");
        target.username = finder.castView(view, R.id.username, "field 'username'");
        view = finder.findRequiredView(source, R.id.userIcon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.userIcon, "field 'userIcon'");
    }

    @Override public void reset(T target) {
        target.username = null;
        target.userIcon = null;
    }
}
