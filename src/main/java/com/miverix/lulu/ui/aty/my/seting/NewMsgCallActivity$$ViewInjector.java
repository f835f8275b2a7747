/*
 * Binds the new-message alert screen. An outer layout, the title container and three switches are
 * cast into the activity's fields, and the three switches also send their clicks, with the clicked
 * view, to OnClickListen. reset nulls all five fields.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class NewMsgCallActivity$$ViewInjector<T extends NewMsgCallActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // ll is bound only as a field and gets no click listener.
    target.ll = finder.castView(finder.findRequiredView(source, R.id.new_msg_call_layout, "field 'll'"), R.id.new_msg_call_layout, "field 'll'");
    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // failure message.
    view = finder.findRequiredView(source, R.id.new_msg_call_shock, "field 'shockSeting' and method 'OnClickListen'");
    target.shockSeting = finder.castView(view, R.id.new_msg_call_shock, "field 'shockSeting'");
    // Each switch gets its own debouncing listener instance, but all of them call the same
    // OnClickListen, which branches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.OnClickListen(view);
        }
      });
    target.middleContainer = finder.castView(finder.findRequiredView(source, R.id.newmsgcalltitlelay, "field 'middleContainer'"), R.id.newmsgcalltitlelay, "field 'middleContainer'");
    view = finder.findRequiredView(source, R.id.new_msg_call_slwitch_new_msg_call, "field 'newMsgCall' and method 'OnClickListen'");
    target.newMsgCall = finder.castView(view, R.id.new_msg_call_slwitch_new_msg_call, "field 'newMsgCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.OnClickListen(view);
        }
      });
    view = finder.findRequiredView(source, R.id.new_msg_call_sound, "field 'soudSeting' and method 'OnClickListen'");
    target.soudSeting = finder.castView(view, R.id.new_msg_call_sound, "field 'soudSeting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.OnClickListen(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.ll = null;
    target.shockSeting = null;
    target.middleContainer = null;
    target.newMsgCall = null;
    target.soudSeting = null;
  }
}
