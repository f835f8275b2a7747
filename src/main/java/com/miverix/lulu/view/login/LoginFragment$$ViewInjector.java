/*
 * Binds LoginFragment's view fields and click handlers from a layout source through ButterKnife's
 * Finder. inject looks up each required view by id, casts it to the field's type, and attaches
 * debouncing click listeners that forward to the fragment's handler methods. reset nulls the five
 * view fields again.
 */
package com.miverix.lulu.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class LoginFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.login.LoginFragment> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails with the given description. target is
   * final because every anonymous listener captures it and calls back into the fragment.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.login.LoginFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_Frg_Account_Et, "field 'mAccountEt'");
    target.mAccountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_Frg_Pwd_Et, "field 'mPwdEt'");
    target.mPwdEt = (EditText) view;
    // This view is both stored in mPwdVisible and given a listener, which is why its description
    // names a field and a method.
    view = finder.findRequiredView(source, R.id.login_Frg_Pwd_Visible, "field 'mPwdVisible' and method 'ivPwdClick'");
    target.mPwdVisible = (ImageView) view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so doClick runs once
    // per burst of taps.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ivPwdClick(p0);
        }
      });
    // The field and its handler share the name clearAccount. The handler takes no View, so p0 is
    // not passed on.
    view = finder.findRequiredView(source, R.id.clear_account_iv, "field 'clearAccount' and method 'clearAccount'");
    target.clearAccount = (ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearAccount();
        }
      });
    view = finder.findRequiredView(source, R.id.clear_pwd_iv, "field 'clearPwd' and method 'clearPwd'");
    target.clearPwd = (ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearPwd();
        }
      });
    // The login button, register text and forgot-password text all forward to OnClickListen, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.login_Frg_Login_Btn, "method 'OnClickListen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClickListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_Frg_Register_Tv, "method 'OnClickListen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClickListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_Frg_Fogot_Pwd_Tv, "method 'OnClickListen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClickListen(p0);
        }
      });
    // The three social-login icons each get their own handler, and each handler passes a different
    // platform to getThirdLogin.
    view = finder.findRequiredView(source, R.id.login_Frg_QQ_Login_Iv, "method 'tvQQClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvQQClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_Frg_Weixin_Login_Iv, "method 'tvWeixinClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvWeixinClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_Frg_Weibo_Login_Iv, "method 'tvWeiboClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvWeiboClick(p0);
        }
      });
  }
  /**
   * Only the five injected fields are cleared. The listeners set in inject stay attached to their
   * views.
   */
  @Override public void reset(com.miverix.lulu.view.login.LoginFragment target) {
    target.mAccountEt = null;
    target.mPwdEt = null;
    target.mPwdVisible = null;
    target.clearAccount = null;
    target.clearPwd = null;
  }
}
