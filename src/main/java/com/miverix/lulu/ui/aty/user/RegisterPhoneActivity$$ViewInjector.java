/*
 * Binds the views of a RegisterPhoneActivity to its fields and attaches its click handlers, using
 * ButterKnife's Finder. inject looks up each view by resource id with findRequiredView and casts
 * it into the matching field on the target. For each clickable view, it attaches a
 * DebouncingOnClickListener that forwards the click to onClickRegUser or onClickLoginAty. reset
 * sets the fields that inject assigned back to null. inject needs the layout to be inflated first,
 * because a required lookup fails when its view is absent.
 */
package com.miverix.lulu.ui.aty.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

/**
 * Fields and methods are reached through the bound type T, so this injector also serves a subclass
 * of RegisterPhoneActivity.
 */
public class RegisterPhoneActivity$$ViewInjector<T extends RegisterPhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when this id is not found or cannot
    // be cast.
    view = finder.findRequiredView(source, 2131362250, "field 'girlSelect'");
    target.girlSelect = finder.castView(view, 2131362250, "field 'girlSelect'");
    view = finder.findRequiredView(source, 2131362252, "field 'userPhone'");
    target.userPhone = finder.castView(view, 2131362252, "field 'userPhone'");
    // This view is stored in agreeText, and the same View object returned by findRequiredView also
    // gets the click listener.
    view = finder.findRequiredView(source, 2131362261, "field 'agreeText' and method 'onClickRegUser'");
    target.agreeText = finder.castView(view, 2131362261, "field 'agreeText'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // rapid taps reach onClickRegUser only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRegUser(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362110, "field 'main_middle'");
    target.main_middle = finder.castView(view, 2131362110, "field 'main_middle'");
    view = finder.findRequiredView(source, 2131362256, "field 'register' and method 'onClickRegUser'");
    target.register = finder.castView(view, 2131362256, "field 'register'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRegUser(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362138, "field 'regPhoto' and method 'onClickRegUser'");
    target.regPhoto = finder.castView(view, 2131362138, "field 'regPhoto'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRegUser(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362255, "field 'userPwd'");
    target.userPwd = finder.castView(view, 2131362255, "field 'userPwd'");
    view = finder.findRequiredView(source, 2131362251, "field 'userNick'");
    target.userNick = finder.castView(view, 2131362251, "field 'userNick'");
    view = finder.findRequiredView(source, 2131362260, "field 'mBtnUser' and method 'onClickRegUser'");
    target.mBtnUser = finder.castView(view, 2131362260, "field 'mBtnUser'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRegUser(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362257, "field 'reg_invite_key'");
    target.reg_invite_key = finder.castView(view, 2131362257, "field 'reg_invite_key'");
    view = finder.findRequiredView(source, 2131362254, "field 'regGetCode' and method 'onClickRegUser'");
    target.regGetCode = finder.castView(view, 2131362254, "field 'regGetCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRegUser(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362253, "field 'userCode'");
    target.userCode = finder.castView(view, 2131362253, "field 'userCode'");
    view = finder.findRequiredView(source, 2131362248, "field 'userSex'");
    target.userSex = finder.castView(view, 2131362248, "field 'userSex'");
    // This view and the next are bound only for clicks; no field holds them, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, 2131362258, "method 'onClickRegUser'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRegUser(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362259, "method 'onClickLoginAty'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLoginAty(p0);
        }
      });
  }

  /**
   * Only field references are cleared here; the click listeners set by inject remain attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.girlSelect = null;
    target.userPhone = null;
    target.agreeText = null;
    target.main_middle = null;
    target.register = null;
    target.regPhoto = null;
    target.userPwd = null;
    target.userNick = null;
    target.mBtnUser = null;
    target.reg_invite_key = null;
    target.regGetCode = null;
    target.userCode = null;
    target.userSex = null;
  }
}
