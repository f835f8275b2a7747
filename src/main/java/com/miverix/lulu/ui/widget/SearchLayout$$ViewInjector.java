/*
 * Binds SearchLayout's views by resource id. It finds the edit text and the clear icon, stores
 * them in the target's fields, and attaches click listeners to the clear icon and to a third view.
 * reset nulls only the two stored fields.
 */
package com.miverix.lulu.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchLayout$$ViewInjector<T extends SearchLayout> implements Injector<T>{
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363036, "field 'view_search_edittext'");
    target.view_search_edittext = finder.castView(view, 2131363036, "field 'view_search_edittext'");
    view = finder.findRequiredView(source, 2131363037, "field 'view_search_clear' and method 'clearContent'");
    target.view_search_clear = finder.castView(view, 2131363037, "field 'view_search_clear'");
    // The listener goes on the same view just stored as view_search_clear.
    view.setOnClickListener(
      new PhotoClickListener(this, target));
    view = finder.findRequiredView(source, 2131363038, "method 'onClick'");
    view.setOnClickListener(
      new SexClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.view_search_edittext = null;
    target.view_search_clear = null;
  }
}
