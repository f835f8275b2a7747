/*
 * Binds the divider line, expand icon and area-name text of a forum-area header to
 * MyHeaderViewHolder, and reset clears all three.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.miverix.lulu.R;

public class MyExpandListViewAdapter$MyHeaderViewHolder$$ViewInjector<T extends MyExpandListViewAdapter.MyHeaderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // No cast is needed because view_line is declared as a plain View.
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.isExpand, "field 'isExpand'");
    target.isExpand = finder.castView(view, R.id.isExpand, "field 'isExpand'");
    view = finder.findRequiredView(source, R.id.mTypeName, "field 'mTypeName'");
    target.mTypeName = finder.castView(view, R.id.mTypeName, "field 'mTypeName'");
  }

  @Override public void reset(T target) {
    target.view_line = null;
    target.isExpand = null;
    target.mTypeName = null;
  }
}
