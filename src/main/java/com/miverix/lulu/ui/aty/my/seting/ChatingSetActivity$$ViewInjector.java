/*
 * Binds the chat settings screen's three switches and title container by id. Each switch also
 * sends its clicks, with the clicked view, to the activity's shared onClickListen, which tells
 * them apart by id. reset nulls the four fields but leaves the listeners on the views.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;

public class ChatingSetActivity$$ViewInjector<T extends ChatingSetActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // One view variable is reused: each switch is looked up once, cast into its field, and then
    // given its own listener, so a field and its listener refer to the same view.
    View view;
    view = finder.findRequiredView(source, R.id.open_enter_listen, "field 'useEnter' and method 'onClickListen'");
    target.useEnter = finder.castView(view, R.id.open_enter_listen, "field 'useEnter'");
    // DebouncingOnClickListener drops further clicks until a re-enable step posted to the main
    // thread has run. So back-to-back clicks in the same frame reach onClickListen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClickListen(view);
        }
      });
    view = finder.findRequiredView(source, R.id.open_hdplay_layout, "field 'useHDPlay' and method 'onClickListen'");
    target.useHDPlay = finder.castView(view, R.id.open_hdplay_layout, "field 'useHDPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClickListen(view);
        }
      });
    view = finder.findRequiredView(source, R.id.open_sdrecord_layout, "field 'useSDRecord' and method 'onClickListen'");
    target.useSDRecord = finder.castView(view, R.id.open_sdrecord_layout, "field 'useSDRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClickListen(view);
        }
      });
    target.middleContainer = finder.castView(finder.findRequiredView(source, R.id.chatsettitlelay, "field 'middleContainer'"), R.id.chatsettitlelay, "field 'middleContainer'");
  }

  @Override public void reset(T target) {
    target.useEnter = null;
    target.useHDPlay = null;
    target.useSDRecord = null;
    target.middleContainer = null;
  }
}
