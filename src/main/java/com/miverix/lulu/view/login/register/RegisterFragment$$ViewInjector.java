/*
 * Binds RegisterFragment's views by id: two EditTexts, the send-code TextView and the voice-code
 * LinearLayout become fields. The send-code view and the next button both route clicks to
 * onClickListen through debouncing listeners. reset nulls the four fields again.
 */
package com.miverix.lulu.view.login.register;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class RegisterFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.login.register.RegisterFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.login.register.RegisterFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source view, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.register_Frg_Account_Et, "field 'register_Frg_Account_Et'");
    target.register_Frg_Account_Et = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.register_Frg_Pwd_Et, "field 'register_Frg_Pwd_Et'");
    target.register_Frg_Pwd_Et = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.register_Frg_Get_Code_Tv, "field 'mTvSendCode' and method 'onClickListen'");
    target.mTvSendCode = (android.widget.TextView) view;
    // The same view is both stored in mTvSendCode and given a click listener, so onClickListen
    // sees it by its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.findPwd_Tv_Get_Voice_Code, "field 'mGetVoiceTv'");
    target.mGetVoiceTv = (android.widget.LinearLayout) view;
    // The next button gets only a listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.register_Frg_Next_Btn, "method 'onClickListen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickListen(p0);
        }
      });
  }
  /**
   * Only the four fields are cleared; the click listeners stay set on their views.
   */
  @Override public void reset(com.miverix.lulu.view.login.register.RegisterFragment target) {
    target.register_Frg_Account_Et = null;
    target.register_Frg_Pwd_Et = null;
    target.mTvSendCode = null;
    target.mGetVoiceTv = null;
  }
}
