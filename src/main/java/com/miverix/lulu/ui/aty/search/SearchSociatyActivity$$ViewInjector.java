/*
 * Binds SearchSociatyActivity's middle and search_top fields to their views through the
 * ButterKnife Finder, and nulls them in reset. Each lookup is required, so inject fails at once if
 * a layout lacks either view.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchSociatyActivity$$ViewInjector<T extends SearchSociatyActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362166, "field 'middle'");
    target.middle = finder.castView(view, 2131362166, "field 'middle'");
    view = finder.findRequiredView(source, 2131362299, "field 'search_top'");
    target.search_top = finder.castView(view, 2131362299, "field 'search_top'");
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  @Override public void reset(T target) {
    target.middle = null;
    target.search_top = null;
  }
}
