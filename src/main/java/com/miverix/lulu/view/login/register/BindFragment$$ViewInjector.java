/*
 * Binds BindFragment's tip TextView and wires the bind button to ToMainListen. reset clears only
 * bindTv, because the button is never stored in a field.
 */
package com.miverix.lulu.view.login.register;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class BindFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.login.register.BindFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.login.register.BindFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_tv, "field 'bindTv'");
    target.bindTv = (TextView) view;
    // The button is fetched just to attach its listener. Debouncing drops rapid repeat taps, so
    // NavigatorActivity is not started twice by a double tap.
    view = finder.findRequiredView(source, R.id.bind_btn, "method 'ToMainListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.ToMainListen();
        }
      });
  }

  @Override public void reset(com.miverix.lulu.view.login.register.BindFragment target) {
    target.bindTv = null;
  }
}
