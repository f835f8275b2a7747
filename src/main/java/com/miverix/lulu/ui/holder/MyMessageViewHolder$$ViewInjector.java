/*
 * Connects the nine view fields of MyMessageViewHolder to their views and detaches them again.
 * inject fetches each id from source through the Finder, which raises an error naming the field if
 * the view is missing or has the wrong type. reset nulls the same fields.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class MyMessageViewHolder$$ViewInjector<T extends MyMessageViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.groupname = finder.castView(finder.findRequiredView(source, R.id.groupname, "field 'groupname'"), R.id.groupname, "field 'groupname'");
    target.status = finder.castView(finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
    // Two fields are named differently from their ids: groupContainer comes from group_container
    // and rootView from root_view. The quoted description follows the field name.
    target.groupContainer = finder.castView(finder.findRequiredView(source, R.id.group_container, "field 'groupContainer'"), R.id.group_container, "field 'groupContainer'");
    target.result_msg = finder.castView(finder.findRequiredView(source, R.id.result_msg, "field 'result_msg'"), R.id.result_msg, "field 'result_msg'");
    target.refuse = finder.castView(finder.findRequiredView(source, R.id.refuse, "field 'refuse'"), R.id.refuse, "field 'refuse'");
    // avator must resolve to a RoundImageView, and groupContainer and rootView to LinearLayout,
    // because castView checks each view against the field's declared type.
    target.avator = finder.castView(finder.findRequiredView(source, R.id.avator, "field 'avator'"), R.id.avator, "field 'avator'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.reason = finder.castView(finder.findRequiredView(source, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'");
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'");
  }

  /**
   * Clears exactly the fields set in inject, so the holder drops its references to the previous
   * item view.
   */
  @Override public void reset(T target) {
    target.groupname = null;
    target.status = null;
    target.groupContainer = null;
    target.result_msg = null;
    target.refuse = null;
    target.avator = null;
    target.name = null;
    target.reason = null;
    target.rootView = null;
  }
}
