/*
 * Binds SearchUserActivity's edit text, content layout, clear icon and list layout through the
 * ButterKnife Finder. It also attaches click listeners, each built from this injector and the
 * target, to the clear icon and the search button. reset nulls the four fields but leaves the
 * listeners on the views.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchUserActivity$$ViewInjector<T extends SearchUserActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363036, "field 'view_search_edittext'");
    target.view_search_edittext = finder.castView(view, 2131363036, "field 'view_search_edittext'");
    view = finder.findRequiredView(source, 2131362300, "field 'mian_content'");
    target.mian_content = finder.castView(view, 2131362300, "field 'mian_content'");
    // One view serves as both the view_search_clear field and the click target; its listener is
    // set on the same view before view is reassigned.
    view = finder.findRequiredView(source, 2131363037, "field 'view_search_clear' and method 'clear'");
    target.view_search_clear = finder.castView(view, 2131363037, "field 'view_search_clear'");
    view.setOnClickListener(new SearchUserClearListener(this, target));
    view = finder.findRequiredView(source, 2131362301, "field 'show_search_list_ll'");
    target.show_search_list_ll = finder.castView(view, 2131362301, "field 'show_search_list_ll'");
    // The search button is looked up only to attach its listener; no field keeps it.
    view = finder.findRequiredView(source, 2131363038, "method 'search'");
    view.setOnClickListener(new SearchUserSearchListener(this, target));
  }

  /**
   * Only the fields are cleared; the listeners set in inject stay attached.
   */
  @Override public void reset(T target) {
    target.view_search_edittext = null;
    target.mian_content = null;
    target.view_search_clear = null;
    target.show_search_list_ll = null;
  }
}
