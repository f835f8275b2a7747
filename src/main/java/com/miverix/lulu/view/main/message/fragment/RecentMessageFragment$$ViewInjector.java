/*
 * Binds the recent-message fragment's views and clears them again. inject first runs the
 * AbsPullRefreshFragment injector so the inherited views are bound, then looks up each required
 * view by id and casts it into its field. reset undoes both steps in the same order.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RecentMessageFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.message.fragment.RecentMessageFragment> {
    @Override public void inject(ButterKnife.Finder finder,
                              final com.miverix.lulu.view.main.message.fragment.RecentMessageFragment target, Object source)
    {
        new com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
        View view;
        // Each lookup passes the field's description along with the id, and each cast assumes the
        // layout holds that widget type under the id.
        view = finder.findRequiredView(source, com.miverix.lulu.R.id.et_recent_search, "field 'searchView'");
        target.searchView = (TextView) view;
        view = finder.findRequiredView(source, com.miverix.lulu.R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, com.miverix.lulu.R.id.lv_recent_net_broken, "field 'mLvNetBroken'");
        target.mLvNetBroken = (LinearLayout) view;
        view = finder.findRequiredView(source, com.miverix.lulu.R.id.fragment_chat_warring_icon, "field 'mPbNetBrokenState'");
        target.mPbNetBrokenState = (ImageView) view;
    }

    @Override public void reset(com.miverix.lulu.view.main.message.fragment.RecentMessageFragment target)
    {
        new com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector().reset(target);
        // The parent reset runs first; then the four fields declared here are nulled so the
        // fragment drops these view references.
        target.searchView = null;
        target.mTvTitle = null;
        target.mLvNetBroken = null;
        target.mPbNetBrokenState = null;
    }
}
