/*
 * Binds MyInviteActivity's two view fields and attaches click listeners to three required views,
 * each listener built with this injector and the target. reset clears only the two fields.
 */
package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyInviteActivity$$ViewInjector<T extends MyInviteActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.invite_friend = finder.castView(finder.findRequiredView(source, 2131363017, "field 'invite_friend'"), 2131363017, "field 'invite_friend'");
    target.invite_Key = finder.castView(finder.findRequiredView(source, 2131363019, "field 'invite_Key'"), 2131363019, "field 'invite_Key'");
    ((View) finder.findRequiredView(source, 2131363021, "method 'onInviteListen'")).setOnClickListener(
      new InviteFriendsClickListener(this, target));
    ((View) finder.findRequiredView(source, 2131363018, "method 'onClickListen'")).setOnClickListener(
      new CopyInviteCodeClickListener(this, target));
    ((View) finder.findRequiredView(source, 2131363022, "method 'alreadyListen'")).setOnClickListener(
      new AlreadyInvitedClickListener(this, target));
  }

  /**
   * Click listeners stay attached to their views; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.invite_friend = null;
    target.invite_Key = null;
  }
}
