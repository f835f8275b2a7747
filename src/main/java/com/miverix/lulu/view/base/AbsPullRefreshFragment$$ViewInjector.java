/*
 * ButterKnife injector that binds the required pull_refresh_list view to the fragment's mListView
 * and sets it back to null on reset.
 */
package com.miverix.lulu.view.base;

import android.view.View;

import butterknife.ButterKnife;

import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.R;

public class AbsPullRefreshFragment$$ViewInjector implements ButterKnife.Injector<AbsPullRefreshFragment> {
    @Override public void inject(ButterKnife.Finder finder, final AbsPullRefreshFragment target, Object source) {
        View view;
        // The description string appears in the error raised when the id is absent.
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
        target.mListView = (LLRefreshListView) view;
    }

    @Override public void reset(AbsPullRefreshFragment target) {
        target.mListView = null;
    }
}
