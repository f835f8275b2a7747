/*
 * Assigns the three views of a RoundImageHolder by resource id when ButterKnife.inject runs in the
 * holder's constructor, and nulls them again on reset.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RoundImageHolder$$ViewInjector<T extends com.miverix.lulu.ui.adapters.RoundImageHolder> implements Injector<T> {

  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so a missing view is
    // caught as soon as the holder is built.
    view = finder.findRequiredView(source, 2131361930, "field 'mView'");
    target.mView = finder.castView(view, 2131361930, "field 'mView'");
    view = finder.findRequiredView(source, 2131361845, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131361845, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131362786, "field 'mRoundImage'");
    target.mRoundImage = finder.castView(view, 2131362786, "field 'mRoundImage'");
  }

  @Override public void reset(T target) {
    target.mView = null;
    target.mTitle = null;
    target.mRoundImage = null;
  }
}
