/*
 * ButterKnife injector that binds the required pull_refresh_darglistview view to the fragment's
 * drag-sort mListView and sets it back to null on reset.
 */
package com.miverix.lulu.view.base;

import android.view.View;

import butterknife.ButterKnife;

import com.yl.lib.pulltorefresh.LLRefreshDragSortListView;
import com.miverix.lulu.R;

public class AbsPullRefreshDragListViewFragment$$ViewInjector implements ButterKnife.Injector<AbsPullRefreshDragListViewFragment> {
    @Override public void inject(ButterKnife.Finder finder, final AbsPullRefreshDragListViewFragment target, Object source) {
        View view;
        // The description string appears in the error raised when source has no view with this id.
        view = finder.findRequiredView(source, R.id.pull_refresh_darglistview, "field 'mListView'");
        target.mListView = (LLRefreshDragSortListView) view;
    }

    @Override public void reset(AbsPullRefreshDragListViewFragment target) {
        target.mListView = null;
    }
}
