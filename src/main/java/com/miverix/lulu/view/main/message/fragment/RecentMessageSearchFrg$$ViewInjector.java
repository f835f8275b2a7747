/*
 * Binds the search fragment's SearchLayout. inject first runs the PtrPullRefreshListFragment
 * injector for the inherited views, then looks up search_layout and casts it into mSearchLayout.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.view.widget.SearchLayout;

public class RecentMessageSearchFrg$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.message.fragment.RecentMessageSearchFrg> {
    @Override public void inject(ButterKnife.Finder finder,
                              final com.miverix.lulu.view.main.message.fragment.RecentMessageSearchFrg target, Object source)
    {
        new com.miverix.lulu.view.base.PtrPullRefreshListFragment$$ViewInjector<>().inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, com.miverix.lulu.R.id.search_layout, "field 'mSearchLayout'");
        target.mSearchLayout = (SearchLayout) view;
    }

    @Override public void reset(com.miverix.lulu.view.main.message.fragment.RecentMessageSearchFrg target)
    {
        // The parent reset runs before this class's own field is nulled, mirroring the order in
        // inject.
        new com.miverix.lulu.view.base.PtrPullRefreshListFragment$$ViewInjector<>().reset(target);
        target.mSearchLayout = null;
    }
}
