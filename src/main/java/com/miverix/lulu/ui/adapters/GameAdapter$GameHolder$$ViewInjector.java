/*
 * Binds the three views of a GameAdapter.GameHolder for ButterKnife: inject looks each one up in
 * the source by its id, casts it to the field's type and stores it, failing with the quoted field
 * description if a view is missing, and reset clears all three fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class GameAdapter$GameHolder$$ViewInjector<T extends GameAdapter.GameHolder> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362668, "field 'checkBox'");
    target.checkBox = finder.castView(view, 2131362668, "field 'checkBox'");
    view = finder.findRequiredView(source, 2131362667, "field 'game_logo'");
    target.game_logo = finder.castView(view, 2131362667, "field 'game_logo'");
    view = finder.findRequiredView(source, 2131361911, "field 'game_name'");
    target.game_name = finder.castView(view, 2131361911, "field 'game_name'");
  }

  @Override public void reset(T target) {
    target.checkBox = null;
    target.game_logo = null;
    target.game_name = null;
  }
}
