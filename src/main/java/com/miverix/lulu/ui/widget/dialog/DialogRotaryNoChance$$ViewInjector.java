/*
 * Binds DialogRotaryNoChance's title and message TextViews and puts a close listener on its single
 * button. reset drops the two field references but leaves that listener in place.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class DialogRotaryNoChance$$ViewInjector<T extends DialogRotaryNoChance> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout lacks that id or the view cannot
    // be cast to the field's type.
    view = finder.findRequiredView(source, R.id.rotary_tv_msg, "field 'mMsgTv'");
    target.mMsgTv = finder.castView(view, R.id.rotary_tv_msg, "field 'mMsgTv'");
    view = finder.findRequiredView(source, R.id.rotary_tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.rotary_tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.rotary_btn_no, "method 'CloseWindow'");
    view.setOnClickListener(
      new NoChanceCloseListener(this, target));
  }

  @Override public void reset(T target) {
    target.mMsgTv = null;
    target.mTitleTv = null;
  }
}
