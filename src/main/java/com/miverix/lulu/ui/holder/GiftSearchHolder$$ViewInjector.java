/*
 * Binds the five views of a GiftSearchHolder when ButterKnife.inject runs and clears them in
 * reset.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GiftSearchHolder$$ViewInjector<T extends GiftSearchHolder> implements Injector<T> {
  /**
   * Every lookup is required, so the row layout must hold each id; castView then checks that the
   * view fits the field's type.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    target.mTvGameDesc = finder.castView(finder.findRequiredView(source, 2131362730, "field 'mTvGameDesc'"), 2131362730, "field 'mTvGameDesc'");
    target.mTvGameType = finder.castView(finder.findRequiredView(source, 2131362728, "field 'mTvGameType'"), 2131362728, "field 'mTvGameType'");
    target.mImgGame = finder.castView(finder.findRequiredView(source, 2131362726, "field 'mImgGame'"), 2131362726, "field 'mImgGame'");
    target.mTvGameName = finder.castView(finder.findRequiredView(source, 2131362727, "field 'mTvGameName'"), 2131362727, "field 'mTvGameName'");
    target.mTvGiftCount = finder.castView(finder.findRequiredView(source, 2131362729, "field 'mTvGiftCount'"), 2131362729, "field 'mTvGiftCount'");
  }

  /**
   * Only the field references are cleared; the row view keeps the click listener that
   * GiftSearchHolder set on it.
   */
  @Override public void reset(T target) {
    target.mTvGameDesc = null;
    target.mTvGameType = null;
    target.mImgGame = null;
    target.mTvGameName = null;
    target.mTvGiftCount = null;
  }
}
