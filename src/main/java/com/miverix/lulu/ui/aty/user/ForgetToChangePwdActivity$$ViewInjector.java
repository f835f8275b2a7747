/*
 * Binds cgMiddleTitle and changePwd of a ForgetToChangePwdActivity and sends clicks on a third
 * view to onChangePwdListen. Each view is looked up by numeric id, and a missing view makes the
 * lookup fail with the quoted description. reset clears both fields.
 */
package com.miverix.lulu.ui.aty.user;

import android.view.View;

import butterknife.ButterKnife;

public class ForgetToChangePwdActivity$$ViewInjector<T extends ForgetToChangePwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361994, "field 'cgMiddleTitle'");
    target.cgMiddleTitle = finder.castView(view, 2131361994, "field 'cgMiddleTitle'");
    view = finder.findRequiredView(source, 2131361995, "field 'changePwd'");
    target.changePwd = finder.castView(view, 2131361995, "field 'changePwd'");
    // This view has no field; the debouncing listener calls the no-argument onChangePwdListen.
    view = finder.findRequiredView(source, 2131361996, "method 'onChangePwdListen'");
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
    target.cgMiddleTitle = null;
    target.changePwd = null;
  }
}
