/*
 * Binds GroupAllNoticeActivity's required notice_middle layout, which holds the title bar; reset
 * nulls the field.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GroupAllNoticeActivity$$ViewInjector<T extends GroupAllNoticeActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361896, "field 'notice_middle'");
    target.notice_middle = finder.castView(view, 2131361896, "field 'notice_middle'");
  }

  @Override public void reset(T target) {
    target.notice_middle = null;
  }
}
