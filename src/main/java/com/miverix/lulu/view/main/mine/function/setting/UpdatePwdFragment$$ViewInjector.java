/*
 * Connects UpdatePwdFragment's fields to the views of its layout and to its click handlers. inject
 * finds each required view in source, stores it in the matching field and attaches debouncing
 * listeners. The two eye icons call showOldPwd and showNewPwd, the get-code view calls
 * getCodeListen and the submit button calls updateReqListen. reset sets all six stored view fields
 * back to null.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class UpdatePwdFragment$$ViewInjector implements ButterKnife.Injector<UpdatePwdFragment> {
  @Override public void inject(ButterKnife.Finder finder, final UpdatePwdFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aty_Update_See_Old_Pwd_Iv, "field 'mOldPwdIv' and method 'showOldPwd'");
    target.mOldPwdIv = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showOldPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.aty_Update_See_New_Pwd_Iv, "field 'mNewPwdIv' and method 'showNewPwd'");
    target.mNewPwdIv = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showNewPwd();
        }
      });
    // mGetCodeEt is cast to TextView; the fragment returns this same view from
    // bindRetryVerifyCodeButton.
    view = finder.findRequiredView(source, R.id.aty_Update_Pwd_Get_Code_Tv, "field 'mGetCodeEt' and method 'getCodeListen'");
    target.mGetCodeEt = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getCodeListen();
        }
      });
    // The old-password field only needs a reference; its visibility toggle is wired through
    // mOldPwdIv above.
    target.mOldEt = (EditText) finder.findRequiredView(source, R.id.aty_Update_Old_Pwd_Et, "field 'mOldEt'");
    view = finder.findRequiredView(source, R.id.aty_Update_New_Pwd_Et, "field 'mNewEt'");
    target.mNewEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.aty_Update_Pwd_Code_Et, "field 'mCodeEt'");
    target.mCodeEt = (EditText) view;
    // The submit button is looked up only to attach updateReqListen and is not stored, which is
    // why reset skips it.
    view = finder.findRequiredView(source, R.id.aty_Update_Pwd_Submit_Btn, "method 'updateReqListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.updateReqListen();
        }
      });
  }

  @Override public void reset(UpdatePwdFragment target) {
    target.mOldPwdIv = null;
    target.mNewPwdIv = null;
    target.mGetCodeEt = null;
    target.mOldEt = null;
    target.mNewEt = null;
    target.mCodeEt = null;
  }
}
