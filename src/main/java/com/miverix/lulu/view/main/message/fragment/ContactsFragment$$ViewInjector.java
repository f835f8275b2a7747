/*
 * Binds six ContactsFragment view fields to their layout ids in the given source: the list, the
 * letter sidebar, the overlay text, the search entry, the title and the top-right image. reset
 * sets all six back to null. Each lookup uses findRequiredView, so a layout missing any of these
 * ids fails during inject instead of leaving a null field.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.SortSideBar;

public class ContactsFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.message.fragment.ContactsFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.message.fragment.ContactsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contacts_list_view, "field 'mContactsListView'");
    target.mContactsListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.contacts_sort_sidebar, "field 'mSortSideBar'");
    target.mSortSideBar = (SortSideBar) view;
    view = finder.findRequiredView(source, R.id.contacts_dialog, "field 'mDialog'");
    target.mDialog = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_recent_search, "field 'mTvSearch'");
    target.mTvSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.right_img1, "field 'right_img1'");
    target.right_img1 = (ImageView) view;
  }

  /**
   * Clears every field that inject set, so the fragment holds no references to a destroyed view
   * hierarchy.
   */
  @Override public void reset(com.miverix.lulu.view.main.message.fragment.ContactsFragment target) {
    target.mContactsListView = null;
    target.mSortSideBar = null;
    target.mDialog = null;
    target.mTvSearch = null;
    target.mTvTitle = null;
    target.right_img1 = null;
  }
}
