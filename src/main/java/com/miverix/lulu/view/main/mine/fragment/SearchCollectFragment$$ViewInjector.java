/*
 * Binds SearchCollectFragment's search box, clear icon and search/cancel label to its fields, and
 * routes clicks on the last two to clearListen and startSearch. inject first runs the
 * PtrPullRefreshListFragment injector so the inherited pull-to-refresh views are bound as well.
 * reset mirrors that order by clearing the parent's fields before nulling its own.
 */
package com.miverix.lulu.view.main.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.PtrPullRefreshListFragment$$ViewInjector;

public class SearchCollectFragment$$ViewInjector implements ButterKnife.Injector<SearchCollectFragment> {
  @Override public void inject(ButterKnife.Finder finder, final SearchCollectFragment target, Object source) {
    new PtrPullRefreshListFragment$$ViewInjector().inject(finder, target, source);
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.view_search_edittext, "field 'mSearchEt'");
    target.mSearchEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.view_search_clear, "field 'mClearIv' and method 'clearListen'");
    target.mClearIv = (ImageView) view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // calls clearListen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clearListen();
        }
      });
    view = finder.findRequiredView(source, R.id.view_search_tv, "field 'viewSearchTv' and method 'startSearch'");
    target.viewSearchTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.startSearch();
        }
      });
  }

  @Override public void reset(SearchCollectFragment target) {
    new PtrPullRefreshListFragment$$ViewInjector().reset(target);
    target.mSearchEt = null;
    target.mClearIv = null;
    target.viewSearchTv = null;
  }
}
