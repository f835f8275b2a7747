/*
 * Binds and releases GiftDetailFragment's views for ButterKnife: inject first runs the parent
 * injector for the shared pull-to-refresh views, then finds the required game_count view and
 * stores it in mGameCount.
 */
package com.miverix.lulu.view.main.discover.function.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

/**
 * Injector class for GiftDetailFragment
 */
public class GiftDetailFragment$$ViewInjector implements ButterKnife.Injector<GiftDetailFragment> {
    @Override public void inject(ButterKnife.Finder finder, final GiftDetailFragment target, Object source) {
        new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);

        View view = null;

        view = finder.findRequiredView(source, R.id.game_count, "field 'mGameCount'");
        target.mGameCount = (TextView) view;
    }

    @Override public void reset(GiftDetailFragment target) {
        new AbsPullRefreshFragment$$ViewInjector().reset(target);

        // Runs after the parent reset, so the fragment keeps no reference to this view.
        target.mGameCount = null;
    }
}
