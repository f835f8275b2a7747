/*
 * Binds the privacy screen's three switches and title container by id. Clicks on those switches
 * and on the password row go to onClickListen with the clicked view. The password row is looked up
 * only to attach its listener, so it has no field, and reset, which nulls the four fields, leaves
 * it untouched.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class SecrectSaftyActivity$$ViewInjector<T extends SecrectSaftyActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every listed
    // id, the password row's included, must be in the layout.
    view = finder.findRequiredView(source, R.id.addme_by_account_layout, "field 'addMeByAccount' and method 'onClickListen'");
    target.addMeByAccount = finder.castView(view, R.id.addme_by_account_layout, "field 'addMeByAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClickListen(view);
        }
      });
    view = finder.findRequiredView(source, R.id.addme_by_testme_layout, "field 'addMeByNick' and method 'onClickListen'");
    target.addMeByNick = finder.castView(view, R.id.addme_by_testme_layout, "field 'addMeByNick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClickListen(view);
        }
      });
    target.secrectTopContainer = finder.castView(finder.findRequiredView(source, R.id.secrectsaftytitlelay, "field 'secrectTopContainer'"), R.id.secrectsaftytitlelay, "field 'secrectTopContainer'");
    // The id and field names differ (checkme id, addMeCheck field), so edits must follow the ids
    // used here.
    view = finder.findRequiredView(source, R.id.addme_by_checkme_layout, "field 'addMeCheck' and method 'onClickListen'");
    target.addMeCheck = finder.castView(view, R.id.addme_by_checkme_layout, "field 'addMeCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClickListen(view);
        }
      });
    view = finder.findRequiredView(source, R.id.password_set_layout, "method 'onClickListen'");
    // Debouncing drops a second click in the same frame, so a fast double tap on the password row
    // calls onClickListen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClickListen(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.addMeByAccount = null;
    target.addMeByNick = null;
    target.secrectTopContainer = null;
    target.addMeCheck = null;
  }
}
