/*
 * Binds AddGroupActivity's form views and attaches debounced listeners that all call the
 * activity's single onClick. Of the nine views looked up, needCheck is both a field and a click
 * target, five are fields only and three are click targets only. The three click-only views are
 * never stored, so reset nulls just the six fields.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class AddGroupActivity$$ViewInjector<T extends AddGroupActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Every listener calls the same onClick, so the activity has to switch on the view id to tell
    // the clicks apart.
    view = finder.findRequiredView(source, 2131362050, "field 'needCheck' and method 'onClick'");
    target.needCheck = finder.castView(view, 2131362050, "field 'needCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, 2131362048, "field 'groupCount'");
    target.groupCount = finder.castView(view, 2131362048, "field 'groupCount'");
    view = finder.findRequiredView(source, 2131361972, "field 'main_container'");
    target.main_container = finder.castView(view, 2131361972, "field 'main_container'");
    view = finder.findRequiredView(source, 2131362045, "field 'groupIcon'");
    target.groupIcon = finder.castView(view, 2131362045, "field 'groupIcon'");
    view = finder.findRequiredView(source, 2131362052, "field 'myDesc'");
    target.myDesc = finder.castView(view, 2131362052, "field 'myDesc'");
    view = finder.findRequiredView(source, 2131362046, "field 'groupName'");
    target.groupName = finder.castView(view, 2131362046, "field 'groupName'");
    // The description names only the method: the view must exist to receive the listener, but no
    // field keeps a reference to it.
    view = finder.findRequiredView(source, 2131362044, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, 2131362047, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, 2131362053, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.needCheck = null;
    target.groupCount = null;
    target.main_container = null;
    target.groupIcon = null;
    target.myDesc = null;
    target.groupName = null;
  }
}
