/*
 * Binds the mainContains field of an AlreadyInviteActivity to the view with a numeric id, and
 * nulls that field in reset.
 */
package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class AlreadyInviteActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.my.AlreadyInviteActivity> implements Injector<T> {

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // When no view has this id, findRequiredView uses the description string to say which field
    // failed.
    view = finder.findRequiredView(source, 2131361897, "field 'mainContains'");
    target.mainContains = finder.castView(view, 2131361897, "field 'mainContains'");
  }

  @Override public void reset(T target) {
    target.mainContains = null;
  }
}
