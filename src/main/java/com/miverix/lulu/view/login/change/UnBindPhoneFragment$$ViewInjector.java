/*
 * Connects UnBindPhoneFragment to its layout through Butter Knife. inject looks up each view by id
 * in source, casts it into the matching field of the target, and attaches debounced click
 * listeners that call getTextCode, getVoiceCode and BindPhone. reset later sets the stored fields
 * back to null. inject has to run after the layout exists and before the fragment reads any of
 * these fields.
 */
package com.miverix.lulu.view.login.change;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class UnBindPhoneFragment$$ViewInjector implements ButterKnife.Injector<UnBindPhoneFragment> {
  @Override public void inject(ButterKnife.Finder finder, final UnBindPhoneFragment target, Object source) {
    View view;
    // findRequiredView fails with this description text if the id is absent, so every lookup here
    // is mandatory. This one view both fills mGetCodeTv and gets the text-code click handler.
    view = finder.findRequiredView(source, R.id.register_Frg_Get_Code_Tv, "field 'mGetCodeTv' and method 'getTextCode'");
    target.mGetCodeTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getTextCode();
        }
      });
    // This view is assigned without going through view, so no listener is attached to it.
    target.mShowAccount = (TextView) finder.findRequiredView(source, R.id.tv_show_account, "field 'mShowAccount'");
    view = finder.findRequiredView(source, R.id.tips_tv, "field 'mTipsShow'");
    target.mTipsShow = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.register_Frg_Verify_Et, "field 'mCodeEt'");
    target.mCodeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.success_tips, "field 'successTips'");
    target.successTips = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.rg_accounts, "field 'rgAccounts'");
    target.rgAccounts = (RadioGroup) view;
    // The voice-code view only gets a click handler; no field keeps a reference to it.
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
   * Only the eight fields are set back to null; the click listeners set in inject are not removed
   * here.
   */
  @Override public void reset(UnBindPhoneFragment target) {
    target.mGetCodeTv = null;
    target.mShowAccount = null;
    target.mTipsShow = null;
    target.tv_phone = null;
    target.mCodeEt = null;
    target.successTips = null;
    target.tvNickname = null;
    target.rgAccounts = null;
  }
}
