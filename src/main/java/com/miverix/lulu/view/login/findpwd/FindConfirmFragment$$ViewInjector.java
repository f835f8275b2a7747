/*
 * Binds the password-reset screen's views from source into a FindConfirmFragment and wires four of
 * them to the fragment's click handlers. The seven stored fields are cleared again by reset.
 * inject has to run before the fragment touches any of these fields, since each starts out unset.
 */
package com.miverix.lulu.view.login.findpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class FindConfirmFragment$$ViewInjector implements ButterKnife.Injector<FindConfirmFragment> {
  /**
   * Each lookup passes a description string that findRequiredView uses in its error when the id is
   * absent from source. A layout missing any of these seven ids therefore fails here, not later
   * with a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final FindConfirmFragment target, Object source) {
    View view;
    // The new-password field itself is clickable: tapping it calls showTips, which reveals the
    // password rule text.
    view = finder.findRequiredView(source, R.id.et_ConfirmPwd_Newpwd, "field 'etNewPwd' and method 'showTips'");
    target.etNewPwd = (EditText) view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which helps keep a
    // double tap on the change button from starting two updatePwd requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showTips();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ConfirmPwd_Change, "field 'btnConfirmPwdChange' and method 'updatePwd'");
    target.btnConfirmPwdChange = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.updatePwd();
        }
      });
    // The next three views get no listener; they are only stored for the fragment to show or read.
    view = finder.findRequiredView(source, R.id.new_pwd_ll, "field 'newPwdLl'");
    target.newPwdLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_New_ConfirmPwd_Newpwd, "field 'newPwdEt'");
    target.newPwdEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_pwd_tips, "field 'tvPwdTips'");
    target.tvPwdTips = (TextView) view;
    view = finder.findRequiredView(source, R.id.login_Frg_Pwd_Visible, "field 'login_Frg_Pwd_Visible' and method 'ShowPwd'");
    target.login_Frg_Pwd_Visible = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ShowPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.login_New_Frg_Pwd_Visible, "field 'login_New_Frg_Pwd_Visible' and method 'ShowPwdNew'");
    target.login_New_Frg_Pwd_Visible = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ShowPwdNew();
        }
      });
  }

  /**
   * Nulls exactly the seven fields that inject set; the click listeners attached in inject are
   * left on the views.
   */
  @Override public void reset(FindConfirmFragment target) {
    target.etNewPwd = null;
    target.btnConfirmPwdChange = null;
    target.newPwdLl = null;
    target.newPwdEt = null;
    target.tvPwdTips = null;
    target.login_Frg_Pwd_Visible = null;
    target.login_New_Frg_Pwd_Visible = null;
  }
}
