/*
 * Binds MyGiftActivity's myGiftMiddle field to its required view during inject, cast to the
 * field's type, and nulls it in reset.
 */
package com.miverix.lulu.ui.aty.my;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyGiftActivity$$ViewInjector<T extends MyGiftActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.myGiftMiddle = finder.castView(finder.findRequiredView(source, 2131362194, "field 'myGiftMiddle'"), 2131362194, "field 'myGiftMiddle'");
  }

  @Override public void reset(T target) {
    target.myGiftMiddle = null;
  }
}
