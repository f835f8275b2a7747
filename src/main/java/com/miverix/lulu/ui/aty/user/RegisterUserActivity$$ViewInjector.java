/*
 * Binds six views of a RegisterUserActivity into its fields and attaches debounced click listeners
 * that all forward to onClickRegPhone. reset sets those six fields back to null.
 */
package com.miverix.lulu.ui.aty.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class RegisterUserActivity$$ViewInjector<T extends RegisterUserActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362110, "field 'main_middle'");
    target.main_middle = finder.castView(view, 2131362110, "field 'main_middle'");
    view = finder.findRequiredView(source, 2131362266, "field 'userPwd'");
    target.userPwd = finder.castView(view, 2131362266, "field 'userPwd'");
    view = finder.findRequiredView(source, 2131362264, "field 'userNick'");
    target.userNick = finder.castView(view, 2131362264, "field 'userNick'");
    // userIcon is both stored in a field and made clickable, using the same View object.
    view = finder.findRequiredView(source, 2131362262, "field 'userIcon' and method 'onClickRegPhone'");
    target.userIcon = finder.castView(view, 2131362262, "field 'userIcon'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRegPhone(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362263, "field 'userSex'");
    target.userSex = finder.castView(view, 2131362263, "field 'userSex'");
    view = finder.findRequiredView(source, 2131362265, "field 'userAccount'");
    target.userAccount = finder.castView(view, 2131362265, "field 'userAccount'");
    // This view and the next are bound only for clicks, so no field holds them and reset skips
    // them.
    view = finder.findRequiredView(source, 2131362268, "method 'onClickRegPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRegPhone(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362267, "method 'onClickRegPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRegPhone(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; the listeners set by inject stay on their views.
   */
  @Override public void reset(T target) {
    target.main_middle = null;
    target.userPwd = null;
    target.userNick = null;
    target.userIcon = null;
    target.userSex = null;
    target.userAccount = null;
  }
}
