/*
 * ButterKnife injector that binds the required view pull_refresh_list to the activity's mListView;
 * reset sets the field back to null.
 */
package com.miverix.lulu.view.base;

import android.view.View;

import butterknife.ButterKnife;

import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.R;

public class AbsPullRefreshActivity$$ViewInjector implements ButterKnife.Injector<AbsPullRefreshActivity> {
    @Override public void inject(ButterKnife.Finder finder, final AbsPullRefreshActivity target, Object source) {
        View view;
        // The description string appears in the error raised when source has no view with this id.
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
        target.mListView = (LLRefreshListView) view;
    }

    @Override public void reset(AbsPullRefreshActivity target) {
        target.mListView = null;
    }
}
