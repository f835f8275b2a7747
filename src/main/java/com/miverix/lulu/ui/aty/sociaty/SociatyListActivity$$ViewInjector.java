/*
 * Binds SociatyListActivity's mSearchLayout and middle fields to the views with ids search_layout
 * and middle. Injection fails with the field name if either view is missing, and reset sets both
 * fields back to null.
 */
package com.miverix.lulu.ui.aty.sociaty;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyListActivity$$ViewInjector<T extends SociatyListActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mSearchLayout = finder.castView(finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'"), R.id.search_layout, "field 'mSearchLayout'");
    target.middle = finder.castView(finder.findRequiredView(source, R.id.middle, "field 'middle'"), R.id.middle, "field 'middle'");
  }

  @Override public void reset(T target) {
    target.mSearchLayout = null;
    target.middle = null;
  }
}
