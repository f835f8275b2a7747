/*
 * Binds the seven views of a GiftGameHolder and wires the focus button to a
 * GiftGameFocusClickListener built from this injector and the target. reset clears the fields but
 * leaves the button's listener in place.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GiftGameHolder$$ViewInjector<T extends GiftGameHolder> implements Injector<T> {
  /**
   * All lookups are required, so the item layout must contain each id, or injection stops with an
   * error naming the field.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mTvGiftTypeCount = finder.castView(finder.findRequiredView(source, 2131362124, "field 'mTvGiftTypeCount'"), 2131362124, "field 'mTvGiftTypeCount'");
    target.mTvGameName = finder.castView(finder.findRequiredView(source, 2131362116, "field 'mTvGameName'"), 2131362116, "field 'mTvGameName'");
    target.mImgGameIcon = finder.castView(finder.findRequiredView(source, 2131362117, "field 'mImgGameIcon'"), 2131362117, "field 'mImgGameIcon'");
    target.mTvGameDesc = finder.castView(finder.findRequiredView(source, 2131362121, "field 'mTvGameDesc'"), 2131362121, "field 'mTvGameDesc'");
    target.mTvGameFocusCount = finder.castView(finder.findRequiredView(source, 2131362120, "field 'mTvGameFocusCount'"), 2131362120, "field 'mTvGameFocusCount'");
    // The focus button view is looked up once and used both as mBtnGameFocus and as the view that
    // receives the click listener.
    View view = finder.findRequiredView(source, 2131362119, "field 'mBtnGameFocus' and method 'onClick'");
    target.mBtnGameFocus = finder.castView(view, 2131362119, "field 'mBtnGameFocus'");
    view.setOnClickListener(new GiftGameFocusClickListener(this, target));
    target.mTvGameType = finder.castView(finder.findRequiredView(source, 2131362123, "field 'mTvGameType'"), 2131362123, "field 'mTvGameType'");
  }

  @Override public void reset(T target) {
    target.mTvGiftTypeCount = null;
    target.mTvGameName = null;
    target.mImgGameIcon = null;
    target.mTvGameDesc = null;
    target.mTvGameFocusCount = null;
    target.mBtnGameFocus = null;
    target.mTvGameType = null;
  }
}
