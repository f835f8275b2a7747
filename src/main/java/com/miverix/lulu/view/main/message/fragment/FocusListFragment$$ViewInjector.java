/*
 * Binds and clears the two view fields of FocusListFragment: inject finds the list view and the
 * empty-data text by id in the source and casts each into its field, and reset sets both back to
 * null so no view stays referenced.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

/**
 * Field binding for {@link FocusListFragment}.
 */
public class FocusListFragment$$ViewInjector implements ButterKnife.Injector<FocusListFragment> {
  @Override public void inject(ButterKnife.Finder finder, FocusListFragment target, Object source) {
    View view;
    // findRequiredView gets the field description to use in its error when the id is missing.
    view = finder.findRequiredView(source, R.id.lv_focus_list, "field 'mLvList'");
    target.mLvList = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_empty_data, "field 'mTvEmptyData'");
    target.mTvEmptyData = (TextView) view;
  }

  @Override public void reset(FocusListFragment target) {
    target.mLvList = null;
    target.mTvEmptyData = null;
  }
}
