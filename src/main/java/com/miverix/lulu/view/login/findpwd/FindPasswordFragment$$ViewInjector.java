/*
 * Binds the four fields of FindPasswordFragment from source. Clicks on both the send-code text and
 * the next button go to the single OnClickListen(View) method, which tells them apart by view id.
 * reset clears the four fields.
 */
package com.miverix.lulu.view.login.findpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class FindPasswordFragment$$ViewInjector implements ButterKnife.Injector<FindPasswordFragment> {
  @Override public void inject(ButterKnife.Finder finder, final FindPasswordFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_Frg_Account_Et, "field 'register_Frg_Account_Et'");
    target.register_Frg_Account_Et = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_Frg_Pwd_Et, "field 'register_Frg_Pwd_Et'");
    target.register_Frg_Pwd_Et = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_Frg_Get_Code_Tv, "field 'mTvSendCode' and method 'OnClickListen'");
    target.mTvSendCode = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passes the clicked view through so that OnClickListen can switch on its id.
          target.OnClickListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.findPwd_Tv_Get_Voice_Code, "field 'mGetVoiceTv'");
    target.mGetVoiceTv = (LinearLayout) view;
    // The next button is looked up only to attach a listener; no field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.register_Frg_Next_Btn, "method 'OnClickListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickListen(p0);
        }
      });
  }

  @Override public void reset(FindPasswordFragment target) {
    target.register_Frg_Account_Et = null;
    target.register_Frg_Pwd_Et = null;
    target.mTvSendCode = null;
    target.mGetVoiceTv = null;
  }
}
