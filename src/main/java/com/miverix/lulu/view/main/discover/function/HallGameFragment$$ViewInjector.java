/*
 * Binds HallGameFragment's search-bar view and click handlers after the base class has bound its
 * own fields. Each handler is attached through a debouncing listener that forwards to a fragment
 * method. reset undoes only the field this class sets, after resetting the base fields.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class HallGameFragment$$ViewInjector implements ButterKnife.Injector<HallGameFragment> {
  @Override public void inject(ButterKnife.Finder finder, final HallGameFragment target, Object source) {
    // Runs the parent injector first so inherited fields such as the list are bound before this
    // class's own.
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.view_search_top, "field 'viewSearchTop'");
    target.viewSearchTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnCloseListen'");
    // The debouncing listener ignores rapid repeat clicks before calling the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnCloseListen();
        }
      });
    view = finder.findRequiredView(source, R.id.et_recent_search, "method 'jumpToSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.jumpToSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_show_pop, "method 'ShowPopWindow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view through to the fragment.
          target.ShowPopWindow(p0);
        }
      });
  }

  @Override public void reset(HallGameFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);

    // Only the field is cleared; click listeners remain on the views.
    target.viewSearchTop = null;
  }
}
