/*
 * Binds DialogRotaryBuyChance's two message TextViews and attaches close listeners to two further
 * views, matching the @InjectView and @OnClick declarations in that activity. inject looks up each
 * view in source and casts it. reset clears only the two text fields.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class DialogRotaryBuyChance$$ViewInjector<T extends DialogRotaryBuyChance> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent. The quoted description names the field or
    // handler in that error.
    view = finder.findRequiredView(source, R.id.dialog_tv_message, "field 'secondMsg'");
    target.secondMsg = finder.castView(view, R.id.dialog_tv_message, "field 'secondMsg'");
    view = finder.findRequiredView(source, R.id.dialog_tv_msg, "field 'firstMsg'");
    target.firstMsg = finder.castView(view, R.id.dialog_tv_msg, "field 'firstMsg'");
    view = finder.findRequiredView(source, 2131362984, "method 'CloseWindow'");
    view.setOnClickListener(
      new BuyChanceCloseListener(this, target));
    // The second close view gets its own listener object, also built from this injector and the
    // target.
    view = finder.findRequiredView(source, 2131362983, "method 'CloseWindow'");
    view.setOnClickListener(
      new BuyChanceAltCloseListener(this, target));
  }

  /**
   * The click listeners stay on their views after reset.
   */
  @Override public void reset(T target) {
    target.secondMsg = null;
    target.firstMsg = null;
  }
}
