/*
 * Binds BindPwdFragment's new-password field and its visibility toggle. The toggle is wired to
 * ivPwdClick and the confirm button to updatePwd. The toggle view is both a stored field and a
 * click target. reset clears the two stored views.
 */
package com.miverix.lulu.view.login.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class BindPwdFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.login.register.BindPwdFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.login.register.BindPwdFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_ConfirmPwd_Newpwd, "field 'etNewPwd'");
    target.etNewPwd = (EditText) view;
    // A single lookup fills ivPwdVisible and also carries the ivPwdClick listener.
    view = finder.findRequiredView(source, R.id.login_Frg_Pwd_Visible, "field 'ivPwdVisible' and method 'ivPwdClick'");
    target.ivPwdVisible = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.ivPwdClick();
        }
      });
    // The confirm button is fetched only for its listener and is not stored, so reset does not
    // touch it.
    view = finder.findRequiredView(source, R.id.btn_ConfirmPwd_Change, "method 'updatePwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.updatePwd(view);
        }
      });
  }

  @Override public void reset(com.miverix.lulu.view.login.register.BindPwdFragment target) {
    target.etNewPwd = null;
    target.ivPwdVisible = null;
  }
}
