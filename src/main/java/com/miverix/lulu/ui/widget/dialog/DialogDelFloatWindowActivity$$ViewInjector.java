/*
 * Binds one view of DialogDelFloatWindowActivity to setFloatWindowHelpHide through a debouncing
 * click listener, so repeated taps delivered together run it once; with no fields bound, reset has
 * nothing to clear.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogDelFloatWindowActivity$$ViewInjector<T extends DialogDelFloatWindowActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, 2131362992, "method 'setFloatWindowHelpHide'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.setFloatWindowHelpHide();
          }
        });
    }

    @Override public void reset(T target) {
    }
}
