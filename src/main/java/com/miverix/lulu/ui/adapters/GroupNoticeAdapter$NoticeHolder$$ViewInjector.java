/*
 * Binds the time, content and author text views of a group notice row into a NoticeHolder, looking
 * each up by id and casting it, while reset nulls the same three fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class GroupNoticeAdapter$NoticeHolder$$ViewInjector<T extends GroupNoticeAdapter.NoticeHolder> implements Injector<T> {
  /**
   * Each id must be present in source, or findRequiredView fails naming the field in quotes.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_time, "field 'addTime'");
    target.addTime = finder.castView(view, R.id.notice_time, "field 'addTime'");
    view = finder.findRequiredView(source, R.id.lu_contact_name, "field 'noticeCon'");
    target.noticeCon = finder.castView(view, R.id.lu_contact_name, "field 'noticeCon'");
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'fromeUser'");
    target.fromeUser = finder.castView(view, R.id.tv_menu, "field 'fromeUser'");
  }

  @Override public void reset(T target) {
    target.addTime = null;
    target.noticeCon = null;
    target.fromeUser = null;
  }
}
