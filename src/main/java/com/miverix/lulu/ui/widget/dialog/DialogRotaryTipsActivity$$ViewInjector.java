/*
 * Binds DialogRotaryTipsActivity's two message TextViews and hooks two close views to separate
 * listeners. It follows the same pattern as DialogRotaryBuyChance's injector because both
 * activities load the same layout. reset clears the text fields only.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class DialogRotaryTipsActivity$$ViewInjector<T extends DialogRotaryTipsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is missing from the loaded
    // layout.
    view = finder.findRequiredView(source, R.id.dialog_tv_message, "field 'secondMsg'");
    target.secondMsg = finder.castView(view, R.id.dialog_tv_message, "field 'secondMsg'");
    view = finder.findRequiredView(source, R.id.dialog_tv_msg, "field 'firstMsg'");
    target.firstMsg = finder.castView(view, R.id.dialog_tv_msg, "field 'firstMsg'");
    view = finder.findRequiredView(source, 2131362984, "method 'CloseWindow'");
    view.setOnClickListener(
      new RotaryTipsCloseListener(this, target));
    // The second close view gets a separate listener object, built from the same injector and
    // target.
    view = finder.findRequiredView(source, 2131362983, "method 'CloseWindow'");
    view.setOnClickListener(
      new RotaryTipsAltCloseListener(this, target));
  }

  @Override public void reset(T target) {
    target.secondMsg = null;
    target.firstMsg = null;
  }
}
