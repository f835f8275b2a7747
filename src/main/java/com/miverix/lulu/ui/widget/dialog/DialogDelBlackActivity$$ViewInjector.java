/*
 * Attaches debouncing click listeners to two views of DialogDelBlackActivity, one calling
 * NoBtnListen and the other YesBtnListen, and binds no fields. The same two ids are bound to the
 * cancel and confirm handlers in the DialogDepartActivity and DialogExitActivity injectors.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogDelBlackActivity$$ViewInjector<T extends DialogDelBlackActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, 2131362981, "method 'NoBtnListen'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.NoBtnListen();
          }
        });
      view = finder.findRequiredView(source, 2131362982, "method 'YesBtnListen'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.YesBtnListen();
          }
        });
    }

    /**
     * Empty because inject stores no views in the target.
     */
    @Override public void reset(T target) {
    }
}
