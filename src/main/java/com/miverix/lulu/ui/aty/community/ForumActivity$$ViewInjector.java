/*
 * Binds ForumActivity's two view fields: inject finds each required view in the source by its
 * numeric id, casts it to the field's type and assigns it, and reset sets both fields back to
 * null.
 */
package com.miverix.lulu.ui.aty.community;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ForumActivity$$ViewInjector<T extends ForumActivity> implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
      target.mListView = finder.castView(finder.findRequiredView(source, 2131362004, "field 'mListView'"), 2131362004, "field 'mListView'");
      target.mainContains = finder.castView(finder.findRequiredView(source, 2131361897, "field 'mainContains'"), 2131361897, "field 'mainContains'");
  }

  @Override public void reset(T target) {
      target.mListView = null;
      target.mainContains = null;
  }
}
