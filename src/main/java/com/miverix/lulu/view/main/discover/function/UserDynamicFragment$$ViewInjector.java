/*
 * Binds UserDynamicFragment's views and its back-button handler. inject first runs the base-class
 * injector for the inherited views, then fills the title and right-hand text fields and wires
 * iv_back to onBackListen. reset clears those bindings in the same base-first order.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshActivity$$ViewInjector;

public class UserDynamicFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.discover.function.UserDynamicFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.discover.function.UserDynamicFragment target, Object source) {
    new AbsPullRefreshActivity$$ViewInjector().inject(finder, target, source);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.right_tv_text, "field 'right_tv_text'");
    target.right_tv_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackListen'");
    // Clicks pass through DebouncingOnClickListener, so quick repeated taps on the back icon do
    // not each call onBackListen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackListen();
        }
      });
  }

  @Override public void reset(com.miverix.lulu.view.main.discover.function.UserDynamicFragment target) {
    new AbsPullRefreshActivity$$ViewInjector().reset(target);
    // Only the two field bindings are cleared; the click listener stays on the view.
    target.right_tv_text = null;
    target.mTvTitle = null;
  }
}
