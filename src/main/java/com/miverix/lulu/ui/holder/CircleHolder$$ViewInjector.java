/*
 * Binds the single title view of a CircleHolder from source into mTitle and clears it again in
 * reset. A missing view or one of another class makes inject fail instead of leaving the field
 * null.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CircleHolder$$ViewInjector<T extends CircleHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362700, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131362700, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    target.mTitle = null;
  }
}
