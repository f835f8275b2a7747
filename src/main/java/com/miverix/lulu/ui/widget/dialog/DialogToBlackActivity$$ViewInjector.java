/*
 * Attaches click listeners to the yes and no views of DialogToBlackActivity. No field is bound, so
 * reset is empty. Each lookup fails with the quoted description when the view is absent.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

public class DialogToBlackActivity$$ViewInjector<T extends DialogToBlackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362993, "method 'YesBtnListen'");
    view.setOnClickListener(
      new ToBlackYesClickListener(this, target));
    view = finder.findRequiredView(source, 2131363011, "method 'NoBtnListen'");
    view.setOnClickListener(
      new ToBlackNoClickListener(this, target));
  }

  @Override public void reset(T target) {
  }
}
