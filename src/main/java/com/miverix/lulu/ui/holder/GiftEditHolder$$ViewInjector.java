/*
 * Binds the five views of a GiftEditHolder and hooks the mCBDelete button to a
 * GiftEditDeleteListener built from this injector and the target. reset then unbinds the fields.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GiftEditHolder$$ViewInjector<T extends GiftEditHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mTvGiftName = finder.castView(finder.findRequiredView(source, 2131362683, "field 'mTvGiftName'"), 2131362683, "field 'mTvGiftName'");
    target.mTVGameName = finder.castView(finder.findRequiredView(source, 2131362682, "field 'mTVGameName'"), 2131362682, "field 'mTVGameName'");
    target.mImgGameIcon = finder.castView(finder.findRequiredView(source, 2131362681, "field 'mImgGameIcon'"), 2131362681, "field 'mImgGameIcon'");
    // One lookup serves both the field and the click handler, so the listener is attached to the
    // same view instance that is stored in mCBDelete.
    View view = finder.findRequiredView(source, 2131362685, "field 'mCBDelete' and method 'onClick'");
    target.mCBDelete = finder.castView(view, 2131362685, "field 'mCBDelete'");
    view.setOnClickListener(new GiftEditDeleteListener(this,target));
    target.mTvGiftKey = finder.castView(finder.findRequiredView(source, 2131362684, "field 'mTvGiftKey'"), 2131362684, "field 'mTvGiftKey'");
  }

  /**
   * Clears the fields only; the listener set in inject stays on the button.
   */
  @Override public void reset(T target) {
    target.mTvGiftName = null;
    target.mTVGameName = null;
    target.mImgGameIcon = null;
    target.mCBDelete = null;
    target.mTvGiftKey = null;
  }
}
