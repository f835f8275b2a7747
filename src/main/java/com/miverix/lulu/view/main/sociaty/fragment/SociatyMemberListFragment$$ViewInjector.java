/*
 * Wires SociatyMemberListFragment's views through ButterKnife. The parent pull-refresh injector
 * binds its views first, then the search box click is sent to the fragment's goSearchListen, and
 * reset only undoes the parent bindings.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class SociatyMemberListFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberListFragment> {
    @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberListFragment target, Object source) {
        new com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
        // Fails with the quoted description if the layout has no et_recent_search view, so that id
        // must stay in the fragment's layout.
        View view = finder.findRequiredView(source, R.id.et_recent_search, "method 'goSearchListen'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.goSearchListen();
                    }
                });
    }

    @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberListFragment target) {
        // No field of this fragment is bound here, so there is nothing to clear beyond the
        // parent's fields.
        new com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector().reset(target);
    }
}
