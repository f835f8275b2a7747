/*
 * Binds the four views of a GameDecAdapter.GameDecViewHolder for ButterKnife: inject finds each
 * required view in the source by id, casts it to the field's type and assigns it, stopping with
 * the quoted field description if one is absent; reset sets all four fields back to null so the
 * holder no longer holds the views.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class GameDecAdapter$GameDecViewHolder$$ViewInjector<T extends GameDecAdapter.GameDecViewHolder> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362672, "field 'gameTitle'");
    target.gameTitle = finder.castView(view, 2131362672, "field 'gameTitle'");
    view = finder.findRequiredView(source, 2131362674, "field 'gameDelete'");
    target.gameDelete = finder.castView(view, 2131362674, "field 'gameDelete'");
    view = finder.findRequiredView(source, 2131362673, "field 'gameNum'");
    target.gameNum = finder.castView(view, 2131362673, "field 'gameNum'");
    view = finder.findRequiredView(source, 2131362671, "field 'gameIcon'");
    target.gameIcon = finder.castView(view, 2131362671, "field 'gameIcon'");
  }

  @Override public void reset(T target) {
    target.gameTitle = null;
    target.gameDelete = null;
    target.gameNum = null;
    target.gameIcon = null;
  }
}
