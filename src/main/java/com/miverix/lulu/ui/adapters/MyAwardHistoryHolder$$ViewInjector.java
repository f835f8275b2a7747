/*
 * Binds the four views of an award-history row to the fields of MyAwardHistoryHolder: the
 * background layout, the content text, the goods name and the time. inject finds each required
 * view by id and casts it, and a missing id throws.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.miverix.lulu.R;

public class MyAwardHistoryHolder$$ViewInjector<T extends MyAwardHistoryHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.goods_Name, "field 'goods_Name'");
    target.goods_Name = finder.castView(view, R.id.goods_Name, "field 'goods_Name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  /**
   * Drops every view reference so the holder no longer points at the old layout.
   */
  @Override public void reset(T target) {
    target.llBg = null;
    target.content = null;
    target.goods_Name = null;
    target.time = null;
  }
}
