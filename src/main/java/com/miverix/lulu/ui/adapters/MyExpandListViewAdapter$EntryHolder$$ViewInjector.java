/*
 * Binds the single list view of a forum-area child row to EntryHolder.gv, failing when the id is
 * missing, and reset clears it.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.miverix.lulu.R;

public class MyExpandListViewAdapter$EntryHolder$$ViewInjector<T extends MyExpandListViewAdapter.EntryHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
  }

  @Override public void reset(T target) {
    target.gv = null;
  }
}
