/*
 * Attaches debouncing click listeners to two views of DialogDelFriActivity, calling YesBtnListen
 * and NoBtnListen. These ids differ from the pair used by the blacklist, depart and exit
 * injectors, and no fields are bound.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogDelFriActivity$$ViewInjector<T extends DialogDelFriActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, 2131362993, "method 'YesBtnListen'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.YesBtnListen();
          }
        });
      view = finder.findRequiredView(source, 2131362994, "method 'NoBtnListen'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.NoBtnListen();
          }
        });
    }

    /**
     * Nothing to clear, because inject stores no views.
     */
    @Override public void reset(T target) {
    }
}
