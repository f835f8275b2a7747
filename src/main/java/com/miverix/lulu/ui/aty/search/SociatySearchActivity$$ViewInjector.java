/*
 * Binds five SociatySearchActivity fields through the ButterKnife Finder and attaches four click
 * listeners, each built from this injector and the target. The id and name choices are both fields
 * and click targets, while the clear and search views are looked up only for their listeners.
 * Every lookup is required, so a layout lacking any of these views makes inject fail. reset nulls
 * the five fields and leaves the listeners in place.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SociatySearchActivity$$ViewInjector<T extends SociatySearchActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362166, "field 'middle'");
    target.middle = finder.castView(view, 2131362166, "field 'middle'");
    view = finder.findRequiredView(source, 2131363036, "field 'view_search_edittext'");
    target.view_search_edittext = finder.castView(view, 2131363036, "field 'view_search_edittext'");
    // The listener is set on the same view that was just cast into sociaty_id, before view is
    // reassigned.
    view = finder.findRequiredView(source, 2131363040, "field 'sociaty_id' and method 'searchId'");
    target.sociaty_id = finder.castView(view, 2131363040, "field 'sociaty_id'");
    view.setOnClickListener(new SociatySearchIdListener(this, target));
    view = finder.findRequiredView(source, 2131363041, "field 'search_sociaty_name' and method 'searchName'");
    target.search_sociaty_name = finder.castView(view, 2131363041, "field 'search_sociaty_name'");
    view.setOnClickListener(new SociatySearchNameListener(this, target));
    view = finder.findRequiredView(source, 2131363039, "field 'mLayout'");
    target.mLayout = finder.castView(view, 2131363039, "field 'mLayout'");
    // The clear and search views have no field; once their listeners are attached nothing here
    // keeps them.
    view = finder.findRequiredView(source, 2131363037, "method 'clear'");
    view.setOnClickListener(new SociatySearchClearListener(this, target));
    view = finder.findRequiredView(source, 2131363038, "method 'search'");
    view.setOnClickListener(new SociatySearchButtonListener(this, target));
  }

  /**
   * Only fields are cleared; the four click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.middle = null;
    target.view_search_edittext = null;
    target.sociaty_id = null;
    target.search_sociaty_name = null;
    target.mLayout = null;
  }
}
