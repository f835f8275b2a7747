/*
 * Binds the invite screen: inject stores the tips text view in the fragment and wires the share
 * button to sharedTo through a debouncing listener, which drops rapid repeat taps. reset clears
 * only the text view, the one bound field.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class InviteFragment$$ViewInjector implements ButterKnife.Injector<InviteFragment> {
  @Override public void inject(ButterKnife.Finder finder, final InviteFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_tips_tv, "field 'inviteTipsTv'");
    target.inviteTipsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.invite_share_btn, "method 'sharedTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.sharedTo();
      }
    });
  }

  @Override public void reset(InviteFragment target) {
    target.inviteTipsTv = null;
  }
}
