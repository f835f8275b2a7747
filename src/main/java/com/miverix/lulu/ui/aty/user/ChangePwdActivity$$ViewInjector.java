/*
 * Binds a ChangePwdActivity's two view fields and one click handler, and follows ButterKnife's
 * Injector contract. inject looks up each view by numeric id through the finder, which fails with
 * the quoted description if the view is missing, and casts it to the field's type. reset nulls
 * both fields so the target no longer holds those views.
 */
package com.miverix.lulu.ui.aty.user;

import android.view.View;

import butterknife.ButterKnife;

public class ChangePwdActivity$$ViewInjector<T extends ChangePwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361995, "field 'changePwd'");
    target.changePwd = finder.castView(view, 2131361995, "field 'changePwd'");
    view = finder.findRequiredView(source, 2131361994, "field 'cgMiddleTitle'");
    target.cgMiddleTitle = finder.castView(view, 2131361994, "field 'cgMiddleTitle'");
    view = finder.findRequiredView(source, 2131361996, "method 'onChangePwdListen'");
    // The debouncing listener calls onChangePwdListen with no argument, because that method takes
    // none.
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onChangePwdListen();
          }
        });
  }

  @Override public void reset(T target) {
    target.changePwd = null;
    target.cgMiddleTitle = null;
  }
}
