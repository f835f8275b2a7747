/*
 * Binds MyFocuseActivity's middleCon field to its required view during inject, cast to the field's
 * type, and sets the field back to null on reset.
 */
package com.miverix.lulu.ui.aty.my;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyFocuseActivity$$ViewInjector<T extends MyFocuseActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.middleCon = finder.castView(finder.findRequiredView(source, 2131362188, "field 'middleCon'"), 2131362188, "field 'middleCon'");
  }

  @Override public void reset(T target) {
    target.middleCon = null;
  }
}
