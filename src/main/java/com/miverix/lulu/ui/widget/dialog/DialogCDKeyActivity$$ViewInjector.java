/*
 * Binds DialogCDKeyActivity's close button, copy button and gift-key text view into the target's
 * fields. Both buttons are wired to the single onClick(View) method through debouncing listeners,
 * so onClick must tell them apart by the clicked view's id. reset nulls all three fields but
 * leaves the listeners attached.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogCDKeyActivity$$ViewInjector<T extends DialogCDKeyActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      // The one lookup here both fills mBtnClose and receives the listener, so the cast field and
      // the click binding refer to the same view.
      view = finder.findRequiredView(source, 2131362042, "field 'mBtnClose' and method 'onClick'");
      target.mBtnClose = finder.castView(view, 2131362042, "field 'mBtnClose'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, 2131362041, "field 'mBtnCopy' and method 'onClick'");
      target.mBtnCopy = finder.castView(view, 2131362041, "field 'mBtnCopy'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, 2131362040, "field 'mTvGiftKey'");
      target.mTvGiftKey = finder.castView(view, 2131362040, "field 'mTvGiftKey'");
    }

    @Override public void reset(T target) {
      target.mBtnClose = null;
      target.mBtnCopy = null;
      target.mTvGiftKey = null;
    }
}
