/*
 * Fills the type-row holder's single text field: inject finds the required view in the source by
 * numeric id and casts it into item, and reset sets item back to null.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class SubArticleTypeAdapter$MyViewHolder$$ViewInjector<T extends SubArticleTypeAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362801, "field 'item'");
    target.item = finder.castView(view, 2131362801, "field 'item'");
  }

  @Override public void reset(T target) {
    target.item = null;
  }
}
