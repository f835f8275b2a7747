/*
 * Binds three views of a GiftSearchActivity. inject looks each id up in the source as a required
 * view and casts it into the matching target field. reset nulls the same three fields, so it
 * undoes exactly what inject set.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GiftSearchActivity$$ViewInjector<T extends GiftSearchActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Each view is found before its cast, and the description string names the field when the
    // lookup fails.
    view = finder.findRequiredView(source, 2131362298, "field 'search_gift_ll'");
    target.search_gift_ll = finder.castView(view, 2131362298, "field 'search_gift_ll'");
    view = finder.findRequiredView(source, 2131361972, "field 'middleContain'");
    target.middleContain = finder.castView(view, 2131361972, "field 'middleContain'");
    view = finder.findRequiredView(source, 2131362283, "field 'mLayout'");
    target.mLayout = finder.castView(view, 2131362283, "field 'mLayout'");
  }

  @Override public void reset(T target) {
    target.search_gift_ll = null;
    target.middleContain = null;
    target.mLayout = null;
  }
}
