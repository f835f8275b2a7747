/*
 * Fills a HistoryViewHolder's search history image and text fields from the views with those ids
 * under source, and reset clears both references again.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class HistoryViewHolder$$ViewInjector<T extends HistoryViewHolder> implements Injector<T> {
  /**
   * findRequiredView fails, naming the field, when either id is absent from source.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_history_iv, "field 'mSearchIv'");
    target.mSearchIv = finder.castView(view, R.id.search_history_iv, "field 'mSearchIv'");
    view = finder.findRequiredView(source, R.id.search_history_tv, "field 'mSearchTv'");
    target.mSearchTv = finder.castView(view, R.id.search_history_tv, "field 'mSearchTv'");
  }

  @Override public void reset(T target) {
    target.mSearchIv = null;
    target.mSearchTv = null;
  }
}
