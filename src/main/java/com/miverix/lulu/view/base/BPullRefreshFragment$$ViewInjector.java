/*
 * Binds the pull-to-refresh list of BPullRefreshFragment from the inflated source, and clears it
 * on reset. findOptionalView leaves the field null when the layout lacks pull_refresh_list.
 */
package com.miverix.lulu.view.base;

import android.view.View;

import butterknife.ButterKnife;

import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.R;

public class BPullRefreshFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.base.BPullRefreshFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.base.BPullRefreshFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.pull_refresh_list, null);
    target.mPullRefrshListview = (LLRefreshListView) view;
  }

  @Override public void reset(com.miverix.lulu.view.base.BPullRefreshFragment target) {
    target.mPullRefrshListview = null;
  }
}
