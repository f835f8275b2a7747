/*
 * Binds the invite-friends screen: inject stores the invite code text view and attaches debouncing
 * click listeners, which drop rapid repeat taps, for three rows. Those rows call copyInviteCode,
 * ToInviteFrg and ToInviteList. reset clears only memberKey, the one bound field.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class InviteFriendsFrg$$ViewInjector implements ButterKnife.Injector<InviteFriendsFrg> {
  @Override public void inject(ButterKnife.Finder finder, final InviteFriendsFrg target, Object source) {
    View view;
    // Each findRequiredView fails at bind time if its id is missing from the layout, and the
    // quoted text names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.member_key, "field 'memberKey'");
    target.memberKey = (TextView) view;
    view = finder.findRequiredView(source, R.id.copy_ll, "method 'copyInviteCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.copyInviteCode();
      }
    });
    view = finder.findRequiredView(source, R.id.invite_ll, "method 'ToInviteFrg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.ToInviteFrg();
      }
    });
    view = finder.findRequiredView(source, R.id.view_already_invite_friends_ll, "method 'ToInviteList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.ToInviteList();
      }
    });
  }

  @Override public void reset(InviteFriendsFrg target) {
    target.memberKey = null;
  }
}
