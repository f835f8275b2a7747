/*
 * Binds a BeforeHeadViewHolder to the views under a source root. Two views are cast into the
 * holder's fields. Two others get debounced click listeners that forward the clicked view to
 * onClick and mTvRightClick. findRequiredView stops injection when an id is absent, and its
 * message names the field or method that needed it. reset clears only the two fields; the click
 * listeners stay on their views.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class BeforeHeadViewHolder$$ViewInjector implements ButterKnife.Injector<BeforeHeadViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final BeforeHeadViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_Content_Ll, "field 'mHotLl'");
    target.mHotLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.danmaView, "field 'mListView'");
    target.mListView = (ListView) view;
    // The search entry is looked up only to attach a listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.et_recent_search, "method 'onClick'");
    // The debouncing listener drops clicks that arrive before it re-enables, so a quick double tap
    // forwards once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right_tv_text, "method 'mTvRightClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mTvRightClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; unbinding does not remove the listeners set in inject.
   */
  @Override public void reset(BeforeHeadViewHolder target) {
    target.mHotLl = null;
    target.mListView = null;
  }
}
