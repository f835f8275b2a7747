/*
 * Butter Knife binding for UnBundingFragment. inject stores the text-code button, the code input
 * and the phone label in the target's fields, and wires debounced click listeners to getTextCode,
 * getVoiceCode and BindPhone. reset sets the three fields back to null.
 */
package com.miverix.lulu.view.login.change;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class UnBundingFragment$$ViewInjector implements ButterKnife.Injector<UnBundingFragment> {
  @Override public void inject(ButterKnife.Finder finder, final UnBundingFragment target, Object source) {
    View view;
    // The text-code view both fills mGetCode and gets the click handler, so a missing id fails
    // here with this description.
    view = finder.findRequiredView(source, R.id.register_Frg_Get_Code_Tv, "field 'mGetCode' and method 'getTextCode'");
    target.mGetCode = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getTextCode();
        }
      });
    target.mCodeEt = (EditText) finder.findRequiredView(source, R.id.register_Frg_Verify_Et, "field 'mCodeEt'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    // The voice-code and next views only get listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.findPwd_Tv_Get_Voice_Code, "method 'getVoiceCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getVoiceCode();
        }
      });
    view = finder.findRequiredView(source, R.id.register_Frg_Next_Btn, "method 'BindPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.BindPhone();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners attached in inject are not removed.
   */
  @Override public void reset(UnBundingFragment target) {
    target.mGetCode = null;
    target.mCodeEt = null;
    target.tv_phone = null;
  }
}
