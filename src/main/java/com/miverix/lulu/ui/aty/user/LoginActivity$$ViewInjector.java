/*
 * Binds eight view fields of a LoginActivity by numeric id and routes clicks from six views to
 * onClickLogin. Three of those views are also fields; the other three are looked up only for the
 * listener. Every lookup is required, so a missing view stops inject with its description text.
 * Each DebouncingOnClickListener passes the clicked view, so onClickLogin can tell them apart by
 * id. reset nulls the eight fields and leaves the listeners in place.
 */
package com.miverix.lulu.ui.aty.user;

import android.view.View;

import butterknife.ButterKnife;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362139, "field 'userAccount'");
    target.userAccount = finder.castView(view, 2131362139, "field 'userAccount'");
    view = finder.findRequiredView(source, 2131362110, "field 'mainMiddle'");
    target.mainMiddle = finder.castView(view, 2131362110, "field 'mainMiddle'");
    // One lookup both fills login_psdimg and attaches the click listener.
    view = finder.findRequiredView(source, 2131362142, "field 'login_psdimg' and method 'onClickLogin'");
    target.login_psdimg = finder.castView(view, 2131362142, "field 'login_psdimg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLogin(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362141, "field 'userPwd'");
    target.userPwd = finder.castView(view, 2131362141, "field 'userPwd'");
    view = finder.findRequiredView(source, 2131362144, "field 'savePwd'");
    target.savePwd = finder.castView(view, 2131362144, "field 'savePwd'");
    // login_img is stored and also gets a click listener.
    view = finder.findRequiredView(source, 2131362140, "field 'login_img' and method 'onClickLogin'");
    target.login_img = finder.castView(view, 2131362140, "field 'login_img'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLogin(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362138, "field 'userImg'");
    target.userImg = finder.castView(view, 2131362138, "field 'userImg'");
    // For a CheckBox, Android toggles the checked state before it calls the click listener, so
    // onClickLogin sees the new isChecked value.
    view = finder.findRequiredView(source, 2131362145, "field 'autoLogin' and method 'onClickLogin'");
    target.autoLogin = finder.castView(view, 2131362145, "field 'autoLogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLogin(p0);
        }
      });
    // This view and the next two have no fields and are wired only for clicks.
    view = finder.findRequiredView(source, 2131362146, "method 'onClickLogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLogin(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362148, "method 'onClickLogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLogin(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362147, "method 'onClickLogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLogin(p0);
        }
      });
  }

  /**
   * Only the eight fields are cleared.
   */
  @Override public void reset(T target) {
    target.userAccount = null;
    target.mainMiddle = null;
    target.login_psdimg = null;
    target.userPwd = null;
    target.savePwd = null;
    target.login_img = null;
    target.userImg = null;
    target.autoLogin = null;
  }
}
