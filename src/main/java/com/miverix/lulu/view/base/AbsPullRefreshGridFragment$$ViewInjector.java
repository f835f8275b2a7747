/*
 * Binds the view with id pull_refresh_grid to the fragment's mGridView field on inject and sets it
 * back to null on reset, so inject must run before that field is used.
 */
package com.miverix.lulu.view.base;

import android.view.View;

import butterknife.ButterKnife;

import com.yl.lib.pulltorefresh.LLRefreshGridView;
import com.miverix.lulu.R;

/**
 * Don't modify!
 */
public class AbsPullRefreshGridFragment$$ViewInjector implements ButterKnife.Injector<AbsPullRefreshGridFragment> {
  @Override public void inject(ButterKnife.Finder finder, AbsPullRefreshGridFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_grid, "field 'mGridView'");
    target.mGridView = (LLRefreshGridView) view;
  }

  @Override public void reset(AbsPullRefreshGridFragment target) {
    target.mGridView = null;
  }
}
