/*
 * Binds the six views of a forum body row to the fields of MyBodyViewHolder: the icon, the
 * type-name text, the topic-count text, the last-submit-time text, the message-count text and the
 * surrounding layout. inject looks up each view by id in the source and casts it to the field's
 * declared type, so an id that points at a view of another type fails there. reset nulls the same
 * six fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.miverix.lulu.R;

public class MyExpandListViewAdapter$MyBodyViewHolder$$ViewInjector<T extends MyExpandListViewAdapter.MyBodyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The order of lookups does not matter. Each one stands alone and throws as soon as a required
    // id is missing.
    view = finder.findRequiredView(source, R.id.last_submit_time_one, "field 'last_submit_time_one'");
    target.last_submit_time_one = finder.castView(view, R.id.last_submit_time_one, "field 'last_submit_time_one'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.msg_count_one, "field 'msg_count_one'");
    target.msg_count_one = finder.castView(view, R.id.msg_count_one, "field 'msg_count_one'");
    view = finder.findRequiredView(source, R.id.type_name_one, "field 'type_name_one'");
    target.type_name_one = finder.castView(view, R.id.type_name_one, "field 'type_name_one'");
    view = finder.findRequiredView(source, R.id.type_topic_count_one, "field 'type_topic_count_one'");
    target.type_topic_count_one = finder.castView(view, R.id.type_topic_count_one, "field 'type_topic_count_one'");
    view = finder.findRequiredView(source, R.id.type_one, "field 'type_one'");
    target.type_one = finder.castView(view, R.id.type_one, "field 'type_one'");
  }

  @Override public void reset(T target) {
    target.last_submit_time_one = null;
    target.icon = null;
    target.msg_count_one = null;
    target.type_name_one = null;
    target.type_topic_count_one = null;
    target.type_one = null;
  }
}
