/*
 * Binds the single mTitle text view of a GiftHolder from its layout and nulls it in reset; a
 * missing id stops injection with an error.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GiftHolder$$ViewInjector<T extends GiftHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.mTitle = finder.castView(finder.findRequiredView(source, 2131362700, "field 'mTitle'"), 2131362700, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    target.mTitle = null;
  }
}
