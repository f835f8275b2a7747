/*
 * Binds GagMemberListFragment's views through ButterKnife. After the base list bindings are
 * applied, it stores the count and confirm text views in the fragment and attaches click handlers
 * for cancel, search and submit. Each findRequiredView call throws when the id is absent from the
 * inflated layout. reset clears only the two stored views.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class GagMemberListFragment$$ViewInjector implements ButterKnife.Injector<GagMemberListFragment> {
  @Override public void inject(ButterKnife.Finder finder, final GagMemberListFragment target, Object source) {
    // Parent bindings run first, so mListView and the other base views are set before the
    // fragment's own.
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_delete_count, "field 'mCountTv'");
    target.mCountTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_delete_ok, "field 'mDeleteText'");
    target.mDeleteText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_delete_cancel, "method 'cancelListen'");
    // DebouncingOnClickListener ignores repeat clicks inside the same frame, so a fast double tap
    // calls the handler once.
    view.setOnClickListener(
    new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.cancelListen();
      }
    });
    view = finder.findRequiredView(source, R.id.et_recent_search, "method 'goSearchListen'");
    view.setOnClickListener(
    new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.goSearchListen();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete_submit, "method 'deleteReq'");
    // Submit is bound to the R.id.ll_delete_submit container, not to the confirm text view stored
    // above.
    view.setOnClickListener(
    new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.deleteReq();
      }
    });
  }

  @Override public void reset(GagMemberListFragment target) {
    // Only the field references are cleared, base ones first; the click listeners stay attached to
    // their views.
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.mCountTv = null;
    target.mDeleteText = null;
  }
}
