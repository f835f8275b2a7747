/*
 * Binds WindowFragment's menu list and its container layout from the inflated source, and nulls
 * both on reset. It fails with the given field description when either id is absent.
 */
package com.miverix.lulu.view.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class WindowFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.base.WindowFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.base.WindowFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_window_menu, "field 'll_window_menu'");
    target.ll_window_menu = (LinearLayout) view;
  }

  @Override public void reset(com.miverix.lulu.view.base.WindowFragment target) {
    target.mListView = null;
    target.ll_window_menu = null;
  }
}
