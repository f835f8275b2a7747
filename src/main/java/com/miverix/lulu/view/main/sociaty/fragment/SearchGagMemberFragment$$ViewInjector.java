/*
 * Binds SearchGagMemberFragment's views and click handlers on top of the base pull-refresh
 * fragment's bindings. inject looks up each view by id and stores it in the matching field. For
 * clickable views it attaches a DebouncingOnClickListener that calls the fragment's handler. reset
 * nulls the same fields after the parent injector resets its own.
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

public class SearchGagMemberFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.SearchGagMemberFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.SearchGagMemberFragment target, Object source) {
    // The parent injector runs first, so the inherited bindings are in place before this
    // fragment's views are bound.
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    // findRequiredView fails with this description when the id is absent, so every id used here
    // must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.view_search_edittext, "field 'mSearchEt'");
    target.mSearchEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.view_search_clear, "field 'viewSearchClear' and method 'clearEt'");
    target.viewSearchClear = (ImageView) view;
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
    target.tvDeleteText = (TextView) finder.findRequiredView(source, R.id.tv_delete_text, "field 'tvDeleteText'");
    // The cancel and submit views only receive click listeners and are kept in no field, which is
    // why reset has nothing to clear for them.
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

  @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.SearchGagMemberFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.mSearchEt = null;
    target.viewSearchClear = null;
    target.mDeleteLl = null;
    target.viewSearchTv = null;
    target.tvDeleteText = null;
  }
}
