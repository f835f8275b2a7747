/*
 * Binds VoiceBallSetting's container and switch fields from the source by numeric id. It attaches
 * click listeners to the switch and to a second view that has no field. reset clears only the two
 * fields, because the listener-only view is never stored.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class VoiceBallSetting$$ViewInjector<T extends VoiceBallSetting> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362159, "field 'middle_contain'");
    target.middle_contain = finder.castView(view, 2131362159, "field 'middle_contain'");
    view = finder.findRequiredView(source, 2131362402, "field 'mButton' and method 'onClick'");
    target.mButton = finder.castView(view, 2131362402, "field 'mButton'");
    view.setOnClickListener(new CollectClickListener(this, target));
    view = finder.findRequiredView(source, 2131362403, "method 'onClick'");
    view.setOnClickListener(new CollectItemListener(this, target));
  }

  @Override public void reset(T target) {
    target.middle_contain = null;
    target.mButton = null;
  }
}
