/*
 * Binds the two text views of a MyViewHolder from its row view and clears them again;
 * ButterKnife.inject in the holder's constructor finds this class by its name and calls inject.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyViewHolder$$ViewInjector<T extends com.miverix.lulu.ui.adapters.MyViewHolder> implements Injector<T> {

  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362743, "field 'userPrize'");
    target.userPrize = finder.castView(view, 2131362743, "field 'userPrize'");
    view = finder.findRequiredView(source, 2131362742, "field 'userNick'");
    target.userNick = finder.castView(view, 2131362742, "field 'userNick'");
  }

  @Override public void reset(T target) {
    // Nulling both fields means the holder no longer holds references to the row's views.
    target.userPrize = null;
    target.userNick = null;
  }
}
