/*
 * Binds the four view fields of PickDiscussFragment from a source by resource id and clears them
 * again. inject looks up each id with findRequiredView, passing the field name for its error
 * message, and casts the view to the field's type. reset sets the same four fields back to null.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.SortSideBar;

public class PickDiscussFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.message.fragment.PickDiscussFragment> {
    @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.message.fragment.PickDiscussFragment target, Object source) {
        View view;
        // findRequiredView fails when the id is not found, so the layout must contain all four
        // ids.
        view = finder.findRequiredView(source, R.id.lv_pickdiscuss_listview, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.sb_pickdiscuss_sort, "field 'mSsb'");
        target.mSsb = (SortSideBar) view;
        view = finder.findRequiredView(source, R.id.tv_pickdiscuss_dialog, "field 'mTvDialog'");
        target.mTvDialog = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_pickdiscuss_search, "field 'mEtSearch'");
        target.mEtSearch = (EditText) view;
    }

    @Override public void reset(com.miverix.lulu.view.main.message.fragment.PickDiscussFragment target) {
        target.mListView = null;
        target.mSsb = null;
        target.mTvDialog = null;
        target.mEtSearch = null;
    }
}
