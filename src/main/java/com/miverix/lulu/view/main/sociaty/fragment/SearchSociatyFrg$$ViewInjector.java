/*
 * Binds this search screen's edit text, cancel text and clear icon into the target's fields, and
 * sends clear-icon clicks to clearEt. inject first runs the parent screen's injector so that
 * inherited fields are set, then looks up each required view by id in the source and casts it to
 * the field's type. reset calls the parent's reset and then nulls the three fields that inject
 * set.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsPullRefreshActivity$$ViewInjector;

public class SearchSociatyFrg$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.SearchSociatyFrg> {
    @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.SearchSociatyFrg target, Object source) {
        // The parent's bindings run before this screen's own, so the base-class fields are filled
        // by the time these lookups happen.
        new AbsPullRefreshActivity$$ViewInjector().inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.view_search_edittext, "field 'searchhEt'");
        target.searchhEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.view_search_tv, "field 'viewSearchTv'");
        target.viewSearchTv = (TextView) view;
        // The description names both the field and the click method, so an error for a missing
        // view reports both uses.
        view = finder.findRequiredView(source, R.id.view_search_clear, "field 'mSearchClear' and method 'clearEt'");
        target.mSearchClear = (ImageView) view;
        // The debouncing listener ignores clicks that come in quick succession, so a burst of taps
        // results in a single clearEt call.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.clearEt();
                    }
                }
        );
    }

    @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.SearchSociatyFrg target) {
        // Mirrors inject: the parent fields are released before this class's three fields are
        // nulled.
        new AbsPullRefreshActivity$$ViewInjector().reset(target);
        target.searchhEt = null;
        target.viewSearchTv = null;
        target.mSearchClear = null;
    }
}
