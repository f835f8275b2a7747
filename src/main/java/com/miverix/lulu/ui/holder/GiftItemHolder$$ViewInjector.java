/*
 * Fills the five view fields of a GiftItemHolder, including the mBtnGet text view, when
 * ButterKnife.inject runs, and nulls them in reset.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GiftItemHolder$$ViewInjector<T extends GiftItemHolder> implements Injector<T> {
  /**
   * Each view is required; a missing id, or a view of the wrong type, makes injection fail with a
   * message naming the field.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    target.mGiftName = finder.castView(finder.findRequiredView(source, 2131362127, "field 'mGiftName'"), 2131362127, "field 'mGiftName'");
    target.mGiftBalance = finder.castView(finder.findRequiredView(source, 2131362129, "field 'mGiftBalance'"), 2131362129, "field 'mGiftBalance'");
    target.mGiftContent = finder.castView(finder.findRequiredView(source, 2131362130, "field 'mGiftContent'"), 2131362130, "field 'mGiftContent'");
    target.mCost = finder.castView(finder.findRequiredView(source, 2131362030, "field 'mCost'"), 2131362030, "field 'mCost'");
    target.mBtnGet = finder.castView(finder.findRequiredView(source, 2131362125, "field 'mBtnGet'"), 2131362125, "field 'mBtnGet'");
  }

  @Override public void reset(T target) {
    target.mGiftName = null;
    target.mGiftBalance = null;
    target.mGiftContent = null;
    target.mCost = null;
    target.mBtnGet = null;
  }
}
