/*
 * Binds MyTipsActivity's message ListView and attaches a submit listener to one further view.
 * reset clears contentMsg but not the listener. findRequiredView fails with the quoted description
 * when a view is absent.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class MyTipsActivity$$ViewInjector<T extends MyTipsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_lv_msg, "field 'contentMsg'");
    target.contentMsg = finder.castView(view, R.id.dialog_lv_msg, "field 'contentMsg'");
    view = finder.findRequiredView(source, 2131362982, "method 'SubmitListen'");
    view.setOnClickListener(
      new MyTipsSubmitClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.contentMsg = null;
  }
}
