/*
 * Binds the group member screen's views. inject looks up the list, sort side bar, letter dialog
 * and search box by id and stores them in the fragment's fields. reset nulls the same four fields
 * so the fragment no longer holds its view references.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.SortSideBar;

public class GroupMemberListFragment$$ViewInjector implements ButterKnife.Injector<GroupMemberListFragment> {
  @Override public void inject(ButterKnife.Finder finder, final GroupMemberListFragment target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is missing, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.contacts_list_view, "field 'mContactsListView'");
    target.mContactsListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.contacts_sort_sidebar, "field 'mSortSideBar'");
    target.mSortSideBar = (SortSideBar) view;
    view = finder.findRequiredView(source, R.id.contacts_dialog, "field 'mDialog'");
    target.mDialog = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_recent_search, "field 'search'");
    target.search = (EditText) view;
  }

  @Override public void reset(GroupMemberListFragment target) {
    target.mContactsListView = null;
    target.mSortSideBar = null;
    target.mDialog = null;
    target.search = null;
  }
}
