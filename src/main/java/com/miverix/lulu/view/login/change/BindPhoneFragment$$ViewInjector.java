/*
 * Connects BindPhoneFragment to its layout. inject looks up each view by id, stores three of them
 * in the fragment's fields, and attaches debounced click listeners that call getTextCode,
 * getVoiceCode and BindPhone. reset clears those fields again. findRequiredView is given a
 * description of the field or method, which ButterKnife uses to name a missing view.
 */
package com.miverix.lulu.view.login.change;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class BindPhoneFragment$$ViewInjector implements ButterKnife.Injector<BindPhoneFragment> {
  @Override public void inject(ButterKnife.Finder finder, final BindPhoneFragment target, Object source) {
    View view;
    // mCodeTv is also what bindRetryVerifyCodeButton hands to the base class, so it is null there
    // unless inject has already run.
    view = finder.findRequiredView(source, R.id.register_Frg_Get_Code_Tv, "field 'mCodeTv' and method 'getTextCode'");
    target.mCodeTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.getTextCode();
        }
      });
    target.mPhoneEt = (EditText) finder.findRequiredView(source, R.id.login_Frg_Phone_Et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.register_Frg_Verify_Et, "field 'mCodeEt'");
    target.mCodeEt = (EditText) view;
    // The voice-code view only gets a listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.findPwd_Tv_Get_Voice_Code, "method 'getVoiceCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.getVoiceCode();
        }
      });
    view = finder.findRequiredView(source, R.id.register_Frg_Next_Btn, "method 'BindPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.BindPhone();
        }
      });
  }

  /**
   * Only the three fields are cleared. The click listeners stay on the views.
   */
  @Override public void reset(BindPhoneFragment target) {
    target.mCodeTv = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
  }
}
