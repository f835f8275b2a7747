/*
 * Fills the five view fields of a GameHolder from its item layout when ButterKnife.inject runs,
 * and nulls them again in reset.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GameHolder$$ViewInjector<T extends GameHolder> implements Injector<T> {
  /**
   * Every field is required: findRequiredView stops with an error naming the field if its id is
   * absent, and castView fails if the view is not of the field's type.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    target.mGameName = finder.castView(finder.findRequiredView(source, 2131362727, "field 'mGameName'"), 2131362727, "field 'mGameName'");
    target.mGameIcon = finder.castView(finder.findRequiredView(source, 2131362726, "field 'mGameIcon'"), 2131362726, "field 'mGameIcon'");
    target.mTvGameDesc = finder.castView(finder.findRequiredView(source, 2131362730, "field 'mTvGameDesc'"), 2131362730, "field 'mTvGameDesc'");
    target.mTvGiftTypeCount = finder.castView(finder.findRequiredView(source, 2131362729, "field 'mTvGiftTypeCount'"), 2131362729, "field 'mTvGiftTypeCount'");
    target.mTvGameType = finder.castView(finder.findRequiredView(source, 2131362728, "field 'mTvGameType'"), 2131362728, "field 'mTvGameType'");
  }

  /**
   * Only the references are dropped; the views themselves and any listeners on them stay as they
   * were.
   */
  @Override public void reset(T target) {
    target.mGameName = null;
    target.mGameIcon = null;
    target.mTvGameDesc = null;
    target.mTvGiftTypeCount = null;
    target.mTvGameType = null;
  }
}
