/*
 * Binds the single SearchLayout field of a SearchEveryActivity as a required view cast to the
 * field's type; reset sets that field back to null.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchEveryActivity$$ViewInjector<T extends SearchEveryActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362289, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, 2131362289, "field 'mSearchLayout'");
  }

  @Override public void reset(T target) {
    target.mSearchLayout = null;
  }
}
