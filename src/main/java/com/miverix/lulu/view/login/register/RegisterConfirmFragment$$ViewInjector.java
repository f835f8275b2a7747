/*
 * Binds six view fields of RegisterConfirmFragment by id and attaches click handlers that call the
 * fragment's methods. Four ids fill a field and also get a handler. what_is_invite,
 * register_Frg_Start_Btn and reg_agreement_tv only get a handler, and tv and tv_pwd_tips only fill
 * a field. reset nulls the six fields and does not remove any listener.
 */
package com.miverix.lulu.view.login.register;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class RegisterConfirmFragment$$ViewInjector implements ButterKnife.Injector<RegisterConfirmFragment> {
  @Override public void inject(ButterKnife.Finder finder, RegisterConfirmFragment target, Object source)
  {
    View view;
    // The description names both the field and the method, so a failed required lookup reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.register_Frg_Pwd_Et, "field 'mPwdEt' and method 'showTips'");
    target.mPwdEt = (android.widget.EditText) view;
    // Each handler is a DebouncingOnClickListener, which collapses rapid repeated taps before they
    // reach the fragment method.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showTips();
        }
      });
    view = finder.findRequiredView(source, R.id.register_Invite_Code_Et, "field 'mInviteEt' and method 'hideTips'");
    target.mInviteEt = (android.widget.EditText) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hideTips();
        }
      });
    view = finder.findRequiredView(source, R.id.sb_register_invite, "field 'nSbInvite' and method 'setEnableInviteCode'");
    target.nSbInvite = (com.miverix.lulu.view.widget.SwitchButton) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setEnableInviteCode();
        }
      });
    // The password visibility icon is bound both as a field and as the trigger for ShowPwd.
    view = finder.findRequiredView(source, R.id.login_Frg_Pwd_Visible, "field 'mShowPwd' and method 'ShowPwd'");
    target.mShowPwd = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ShowPwd();
        }
      });
    // tv is also returned by the fragment's bindRetryVerifyCodeButton, so the base class uses it
    // as the verify-code retry view.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pwd_tips, "field 'tvPwdTips'");
    target.tvPwdTips = (android.widget.TextView) view;
    // This view is looked up only to attach its listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.what_is_invite, "method 'Tips'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Tips();
        }
      });
    // The start button's only binding is registerListen, which validates the input before any
    // request is sent.
    view = finder.findRequiredView(source, R.id.register_Frg_Start_Btn, "method 'registerListen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.registerListen();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_agreement_tv, "method 'agreementClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.agreementClick();
        }
      });
  }

  /**
   * Only fields are cleared here. Views found just for listeners keep their handlers.
   */
  @Override public void reset(RegisterConfirmFragment target)
  {
    target.mPwdEt = null;
    target.mInviteEt = null;
    target.nSbInvite = null;
    target.mShowPwd = null;
    target.tv = null;
    target.tvPwdTips = null;
  }
}
