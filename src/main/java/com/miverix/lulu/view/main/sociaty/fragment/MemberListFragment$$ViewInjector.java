/*
 * Connects the member list fragment to its layout. The pull-refresh base class's views are bound
 * first. Then the side bar, the search container and the letter text view are stored in the
 * target's fields. The search field's click is routed to searchMemberListen through a debouncing
 * listener. reset clears the base views and these three fields in the same order.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;
import com.miverix.lulu.view.widget.SortSideBar;

public class MemberListFragment$$ViewInjector implements ButterKnife.Injector<MemberListFragment> {
  @Override public void inject(ButterKnife.Finder finder, final MemberListFragment target, Object source) {
    // Binding the superclass fields here keeps the inherited list views available before this
    // fragment's own fields are set.
    new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
    target.mSidrbar = (SortSideBar) view;
    view = finder.findRequiredView(source, R.id.view_search_top, "field 'llSearchView'");
    target.llSearchView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_recent_search, "method 'searchMemberListen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchMemberListen();
      }
    });
  }

  @Override public void reset(MemberListFragment target) {
    new AbsPullRefreshFragment$$ViewInjector().reset(target);
    target.mSidrbar = null;
    target.llSearchView = null;
    target.dialog = null;
  }
}
