/*
 * Binds UpdatePhoneFragment's view fields to the views in its layout and sends clicks to its
 * handlers. inject looks up each id in source through the finder and casts the view into the
 * matching field. For the get-code, eye-icon and submit views it also attaches a listener that
 * calls getCodeReq, showPwd or SubmitReq. reset clears the seven stored view references.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class UpdatePhoneFragment$$ViewInjector implements ButterKnife.Injector<UpdatePhoneFragment> {
  @Override public void inject(ButterKnife.Finder finder, final UpdatePhoneFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source; the quoted text names the field
    // and method for that error message.
    view = finder.findRequiredView(source, R.id.aty_Update_Phone_Get_Code_Tv, "field 'mGetCodeTv' and method 'getCodeReq'");
    target.mGetCodeTv = (TextView) view;
    // DebouncingOnClickListener ignores further taps that arrive while an earlier one is still
    // being handled on the main thread, so a fast double tap sends one code request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getCodeReq();
        }
      });
    target.mPwdEt = (EditText) finder.findRequiredView(source, R.id.aty_Update_Phone_Pwd_Et, "field 'mPwdEt'");
    view = finder.findRequiredView(source, R.id.aty_Update_New_Phone_Et, "field 'mNewPhoneEt'");
    target.mNewPhoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.aty_old_phone, "field 'mOldPhoneEt'");
    target.mOldPhoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.aty_Update_Phone_Code_Et, "field 'mCodeEt'");
    target.mCodeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.aty_Update_Phone_New_Iv, "field 'mEyesIv' and method 'showPwd'");
    target.mEyesIv = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showPwd();
        }
      });
    target.mOldTv = (TextView) finder.findRequiredView(source, R.id.tv_old_phone, "field 'mOldTv'");
    // The submit button only gets a listener and is kept in no field, which is why reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.aty_Update_Phone_Submit_Btn, "method 'SubmitReq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.SubmitReq();
        }
      });
  }

  @Override public void reset(UpdatePhoneFragment target) {
    target.mGetCodeTv = null;
    target.mPwdEt = null;
    target.mNewPhoneEt = null;
    target.mOldPhoneEt = null;
    target.mCodeEt = null;
    target.mEyesIv = null;
    target.mOldTv = null;
  }
}
