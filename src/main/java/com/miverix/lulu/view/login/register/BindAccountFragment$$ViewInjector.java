/*
 * Binds BindAccountFragment's views by resource id and wires three debounced click handlers to its
 * getCode, getVoice and nextClick methods. inject must run once the fragment's layout exists,
 * because each id is fetched with findRequiredView. reset later drops the six stored view
 * references. The listeners stay on the views, so clicks still reach the fragment until those
 * views are discarded.
 */
package com.miverix.lulu.view.login.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class BindAccountFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.login.register.BindAccountFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.login.register.BindAccountFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_Frg_Phone_Et, "field 'mEtPhone'");
    target.mEtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_Frg_Verify_Et, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = (EditText) view;
    // One lookup serves both the mTvVerifyCode field and the getCode listener. The quoted string
    // only labels this lookup in ButterKnife's error message.
    view = finder.findRequiredView(source, R.id.register_Frg_Get_Code_Tv, "field 'mTvVerifyCode' and method 'getCode'");
    target.mTvVerifyCode = (TextView) view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls getCode once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.getCode(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_alter_msg, "field 'mTvAlterMsg'");
    target.mTvAlterMsg = (TextView) view;
    // The voice-code view is fetched only to attach its listener and is not kept in a field, so
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.findPwd_Tv_Get_Voice_Code, "method 'getVoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.getVoice();
        }
      });
    view = finder.findRequiredView(source, R.id.register_Frg_Next_Btn, "method 'nextClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.nextClick(view);
        }
      });
  }

  /**
   * Clears only the six field references; the listeners attached in inject stay on their views.
   */
  @Override public void reset(com.miverix.lulu.view.login.register.BindAccountFragment target) {
    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mTvVerifyCode = null;
    target.mIvPhoto = null;
    target.mTvNickname = null;
    target.mTvAlterMsg = null;
  }
}
