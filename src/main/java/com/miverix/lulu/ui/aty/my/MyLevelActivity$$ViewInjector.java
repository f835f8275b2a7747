/*
 * Attaches click listeners to two required views of MyLevelActivity. It binds no fields, so reset
 * has nothing to clear.
 */
package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyLevelActivity$$ViewInjector<T extends MyLevelActivity> implements Injector<T> {
  /**
   * Each listener receives this injector and the target activity.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    ((View) finder.findRequiredView(source, 2131362201, "method 'onClick'")).setOnClickListener(
      new RightArrowClickListener(this, target));
    ((View) finder.findRequiredView(source, 2131362204, "method 'onClick'")).setOnClickListener(
      new QuestEntryClickListener(this, target));
  }

  @Override public void reset(T target) {
  }
}
