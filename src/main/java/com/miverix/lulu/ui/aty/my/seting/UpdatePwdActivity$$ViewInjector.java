/*
 * Binds the password-change screen's views onto an UpdatePwdActivity. inject looks up each
 * required view in the source by its numeric id, casts it into the matching target field, and
 * attaches click listeners to two views. reset sets the five fields back to null.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class UpdatePwdActivity$$ViewInjector<T extends UpdatePwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361902, "field 'middleContainer'");
    target.middleContainer = finder.castView(view, 2131361902, "field 'middleContainer'");
    view = finder.findRequiredView(source, 2131361903, "field 'oldPwd'");
    target.oldPwd = finder.castView(view, 2131361903, "field 'oldPwd'");
    view = finder.findRequiredView(source, 2131361906, "field 'isShowingPwd' and method 'onClickListen'");
    target.isShowingPwd = finder.castView(view, 2131361906, "field 'isShowingPwd'");
    // The same view is both stored as isShowingPwd and given a listener built from this injector
    // and the target; its lookup label names onClickListen as the handler.
    view.setOnClickListener(new PwdVisibleClickListener(this, target));
    view = finder.findRequiredView(source, 2131361904, "field 'newPwd'");
    target.newPwd = finder.castView(view, 2131361904, "field 'newPwd'");
    view = finder.findRequiredView(source, 2131361905, "field 'newPwdRe'");
    target.newPwdRe = finder.castView(view, 2131361905, "field 'newPwdRe'");
    // This view only receives a listener and is never stored on the target, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, 2131361907, "method 'onClickListen'");
    view.setOnClickListener(new UpdatePwdClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.middleContainer = null;
    target.oldPwd = null;
    target.isShowingPwd = null;
    target.newPwd = null;
    target.newPwdRe = null;
  }
}
