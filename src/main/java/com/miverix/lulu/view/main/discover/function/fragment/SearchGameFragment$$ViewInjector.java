/*
 * Wires SearchGameFragment's views for ButterKnife. inject first lets the parent injector bind the
 * shared pull-to-refresh views, then finds the search box, clear icon and search text view, stores
 * each in its field, and attaches click listeners that call clearEt and searchReq. reset clears
 * the parent's fields and then these three.
 */
package com.miverix.lulu.view.main.discover.function.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector;

/**
 * Injector class for SearchGameFragment
 */
public class SearchGameFragment$$ViewInjector implements ButterKnife.Injector<SearchGameFragment> {
    @Override public void inject(ButterKnife.Finder finder, final SearchGameFragment target, Object source) {
        new AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);

        View view = null;

        view = finder.findRequiredView(source, R.id.view_search_edittext, "field 'mSearchEt'");
        target.mSearchEt = (EditText) view;

        view = finder.findRequiredView(source, R.id.view_search_clear, "field 'mClearIv' and method 'clearEt'");
        target.mClearIv = (ImageView) view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a fast double tap runs clearEt once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearEt();
            }
        });

        view = finder.findRequiredView(source, R.id.view_search_tv, "field 'view_search_tv' and method 'searchReq'");
        target.view_search_tv = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchReq();
            }
        });
    }

    @Override public void reset(SearchGameFragment target) {
        new AbsPullRefreshFragment$$ViewInjector().reset(target);

        // Cleared after the parent reset so the fragment holds no reference to views that have
        // gone.
        target.mSearchEt = null;
        target.mClearIv = null;
        target.view_search_tv = null;
    }
}
