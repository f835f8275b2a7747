/*
 * Binds ForumAreaActivity's mainContains to the required view with its numeric id through the
 * finder, and reset sets that field back to null.
 */
package com.miverix.lulu.ui.aty.community;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ForumAreaActivity$$ViewInjector<T extends ForumAreaActivity> implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
      target.mainContains = finder.castView(finder.findRequiredView(source, 2131361897, "field 'mainContains'"), 2131361897, "field 'mainContains'");
  }

  @Override public void reset(T target) {
      target.mainContains = null;
  }
}
