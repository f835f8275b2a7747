/*
 * Binds DialogVerifyActivity's code input, back, submit and code-image views. The last three get
 * the same listener type, so every click goes to one handler that branches on the view id. reset
 * nulls all four fields but leaves the listeners on the views.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class DialogVerifyActivity$$ViewInjector<T extends DialogVerifyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_code, "field 'regCode'");
    target.regCode = finder.castView(view, R.id.reg_code, "field 'regCode'");
    // The back view is both stored in btnBack and wired for clicks, and its description names both
    // roles.
    view = finder.findRequiredView(source, 2131361890, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, 2131361890, "field 'btnBack'");
    // A new listener object is made for each view, and its class is shared by back, submit and
    // code image.
    view.setOnClickListener(
      new VerifySubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.reg_btn, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.reg_btn, "field 'btnSubmit'");
    view.setOnClickListener(
      new VerifySubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.reg_get_code_image, "field 'regGetCode' and method 'onClick'");
    target.regGetCode = finder.castView(view, R.id.reg_get_code_image, "field 'regGetCode'");
    view.setOnClickListener(
      new VerifySubmitClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.regCode = null;
    target.btnBack = null;
    target.btnSubmit = null;
    target.regGetCode = null;
  }
}
