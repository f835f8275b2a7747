/*
 * Binds the sign-editing screen's views to the activity's fields by resource id and sends
 * save-button clicks to onClickListen. inject has to run after the layout is set so the lookups
 * find the views, and reset sets the three fields back to null.
 */
package com.miverix.lulu.ui.aty.my;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class UpdateSignActivity$$ViewInjector<T extends UpdateSignActivity> implements Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so a layout that
   * drops any of these ids breaks inject.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.mSignLimitTv = finder.castView(finder.findRequiredView(source, R.id.signlimittv, "field 'mSignLimitTv'"), R.id.signlimittv, "field 'mSignLimitTv'");
    target.userSign = finder.castView(finder.findRequiredView(source, R.id.user_sign_content, "field 'userSign'"), R.id.user_sign_content, "field 'userSign'");
    target.middleContainer = finder.castView(finder.findRequiredView(source, R.id.usertitlecontainer, "field 'middleContainer'"), R.id.usertitlecontainer, "field 'middleContainer'");
    // The save button has no field, only a listener, so reset leaves that listener on the view.
    finder.findRequiredView(source, R.id.sign_save_bt, "method 'onClickListen'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClickListen();
        }
      });
  }

  @Override public void reset(T target) {
    target.mSignLimitTv = null;
    target.userSign = null;
    target.middleContainer = null;
  }
}
