/*
 * Connects the member search fragment to its layout. The pull-refresh list base views are bound
 * first, then the search layout. reset clears them in the same order.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.PtrPullRefreshListFragment$$ViewInjector;
import com.miverix.lulu.view.widget.SearchLayout;

public class MemberSearchFrg$$ViewInjector implements ButterKnife.Injector<MemberSearchFrg> {
  @Override public void inject(ButterKnife.Finder finder, MemberSearchFrg target, Object source) {
    new PtrPullRefreshListFragment$$ViewInjector().inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mSearchLayout = (SearchLayout) view;
  }

  @Override public void reset(MemberSearchFrg target) {
    new PtrPullRefreshListFragment$$ViewInjector().reset(target);
    target.mSearchLayout = null;
  }
}
