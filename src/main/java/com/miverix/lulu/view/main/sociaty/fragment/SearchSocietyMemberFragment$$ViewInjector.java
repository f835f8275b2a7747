/*
 * Binds the views and click handlers of the member search screen onto its fragment. inject first
 * runs the parent screen's injector so the inherited pull-to-refresh fields are set. It then looks
 * up each required view by id, stores it in its field, and attaches debounced click listeners that
 * forward to the fragment's clearEt, searchListen, cancelListen and deleteReq methods. reset
 * undoes only the field assignments, after the parent's reset.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class SearchSocietyMemberFragment$$ViewInjector implements ButterKnife.Injector<SearchSocietyMemberFragment> {
  @Override public void inject(ButterKnife.Finder finder, final SearchSocietyMemberFragment target, Object source) {
    // The parent's fields must be bound first, because the fragment's own setup later uses the
    // inherited list view.
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    // The quoted text names the field or method so that a missing view can be reported in
    // ButterKnife's error.
    view = finder.findRequiredView(source, R.id.view_search_edittext, "field 'mSearchEt'");
    target.mSearchEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.view_search_clear, "field 'viewSearchClear' and method 'clearEt'");
    target.viewSearchClear = (ImageView) view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearEt();
        }
      });
    target.mDeleteLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_delete_nouse, "field 'mDeleteLl'");
    view = finder.findRequiredView(source, R.id.view_search_tv, "field 'viewSearchTv' and method 'searchListen'");
    target.viewSearchTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.searchListen();
        }
      });
    // The cancel and submit views are only looked up to get listeners, so no field is stored for
    // them.
    view = finder.findRequiredView(source, R.id.tv_delete_cancel, "method 'cancelListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancelListen();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_delete_submit, "method 'deleteReq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteReq();
        }
      });
  }

  /**
   * Only the four stored fields are nulled; the listeners stay attached to the views.
   */
  @Override public void reset(SearchSocietyMemberFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.mSearchEt = null;
    target.viewSearchClear = null;
    target.mDeleteLl = null;
    target.viewSearchTv = null;
  }
}
