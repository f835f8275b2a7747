/*
 * Binds the one text view of a GiftNoticeHolder, failing with a message naming mTextView if the id
 * is absent, and nulls it in reset.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GiftNoticeHolder$$ViewInjector<T extends GiftNoticeHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.mTextView = finder.castView(finder.findRequiredView(source, 2131361914, "field 'mTextView'"), 2131361914, "field 'mTextView'");
  }

  @Override public void reset(T target) {
    target.mTextView = null;
  }
}
