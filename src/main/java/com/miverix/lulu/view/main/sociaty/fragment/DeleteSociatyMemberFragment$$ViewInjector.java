/*
 * Binds the views of DeleteSociatyMemberFragment. The base fragment's bindings run first. Then the
 * count label is stored, and three views get click handlers that call the fragment's cancel,
 * search and delete methods. DebouncingOnClickListener ignores a repeat click that comes before
 * the next frame, so a quick double tap on delete sends one request.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

public class DeleteSociatyMemberFragment$$ViewInjector implements ButterKnife.Injector<DeleteSociatyMemberFragment> {
  @Override public void inject(ButterKnife.Finder finder, final DeleteSociatyMemberFragment target, Object source) {
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so each id
    // here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_delete_count, "field 'mCountTv'");
    target.mCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_delete_cancel, "method 'cancelListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelListen();
        }
      });
    view = finder.findRequiredView(source, R.id.et_recent_search, "method 'goSearchListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goSearchListen();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_delete_submit, "method 'deleteReq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteReq();
        }
      });
  }

  @Override public void reset(DeleteSociatyMemberFragment target) {
    // Mirrors inject by clearing the base bindings first, then nulling the only stored field; the
    // click listeners stay attached to their views.
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.mCountTv = null;
  }
}
