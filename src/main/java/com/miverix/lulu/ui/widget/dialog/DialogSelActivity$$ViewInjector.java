/*
 * Hooks DialogSelActivity's no, yes and back views to their own click listeners. No fields are
 * bound, so reset has nothing to clear.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class DialogSelActivity$$ViewInjector<T extends DialogSelActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing from the dialog
    // layout.
    view = finder.findRequiredView(source, R.id.dialog_sel_account_no, "method 'NoBtnListen'");
    view.setOnClickListener(
      new SelNoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_sel_account_yes, "method 'YesBtnListen'");
    view.setOnClickListener(
      new SelYesClickListener(this, target));
    view = finder.findRequiredView(source, 2131361890, "method 'backClick'");
    view.setOnClickListener(
      new SelBackClickListener(this, target));
  }

  @Override public void reset(T target) {
  }
}
