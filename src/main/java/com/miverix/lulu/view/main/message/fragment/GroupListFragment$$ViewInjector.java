/*
 * Binds the list view of GroupListFragment by id from the source into mGroupLv, and reset sets
 * that field back to null.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

/**
 * Field binding for {@link GroupListFragment}.
 */
public class GroupListFragment$$ViewInjector implements ButterKnife.Injector<GroupListFragment> {
  @Override public void inject(ButterKnife.Finder finder, GroupListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_grouplist_listview, "field 'mGroupLv'");
    target.mGroupLv = (ListView) view;
  }

  @Override public void reset(GroupListFragment target) {
    target.mGroupLv = null;
  }
}
