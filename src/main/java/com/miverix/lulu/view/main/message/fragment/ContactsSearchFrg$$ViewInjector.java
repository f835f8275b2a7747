/*
 * Binds ContactsSearchFrg's search layout through ButterKnife and clears it on reset. The base
 * list fragment's injector runs first in both directions, so inherited views are bound and
 * released along with this one.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class ContactsSearchFrg$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.message.fragment.ContactsSearchFrg> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.message.fragment.ContactsSearchFrg target, Object source) {
    new com.miverix.lulu.view.base.PtrPullRefreshListFragment$$ViewInjector<>().inject(finder, target, source);
    View view;
    // findRequiredView fails when search_layout is missing from the layout, and the message names
    // the mSearchLayout field.
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mSearchLayout = (com.miverix.lulu.view.widget.SearchLayout) (view);
  }

  @Override public void reset(com.miverix.lulu.view.main.message.fragment.ContactsSearchFrg target) {
    new com.miverix.lulu.view.base.PtrPullRefreshListFragment$$ViewInjector<>().reset(target);
    target.mSearchLayout = null;
  }
}
