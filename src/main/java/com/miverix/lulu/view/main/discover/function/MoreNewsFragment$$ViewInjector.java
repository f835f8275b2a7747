/*
 * Binds MoreNewsFragment's emptyView field to the required ll_empty view, cast to TextView, and
 * sets the field back to null on reset.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class MoreNewsFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.discover.function.MoreNewsFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.discover.function.MoreNewsFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'emptyView'");
    target.emptyView = (TextView) view;
  }

  @Override public void reset(com.miverix.lulu.view.main.discover.function.MoreNewsFragment target) {
    target.emptyView = null;
  }
}
