/*
 * Binds main_contains by a numeric id and oneKey by R.id.one_key on a MyAllAppActivity. It gives
 * oneKey a OneKeyClickListener built from this injector and the target, and reset nulls both
 * fields.
 */
package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class MyAllAppActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.my.MyAllAppActivity> implements Injector<T> {

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361885, "field 'main_contains'");
    target.main_contains = finder.castView(view, 2131361885, "field 'main_contains'");
    view = finder.findRequiredView(source, R.id.one_key, "field 'oneKey' and method 'onClick'");
    target.oneKey = finder.castView(view, R.id.one_key, "field 'oneKey'");
    view.setOnClickListener(new OneKeyClickListener(this, target));
  }

  /**
   * The listener set on oneKey is not removed here; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.main_contains = null;
    target.oneKey = null;
  }
}
