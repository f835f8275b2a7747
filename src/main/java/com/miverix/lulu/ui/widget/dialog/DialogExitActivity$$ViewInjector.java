/*
 * Wires DialogExitActivity's confirm and cancel views to SubmitListen and CancelListen through
 * debouncing listeners, so a double tap on confirm starts the logout sequence once. No fields are
 * bound.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogExitActivity$$ViewInjector<T extends DialogExitActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      // The same id serves as the confirm handler in the blacklist and depart injectors.
      view = finder.findRequiredView(source, 2131362982, "method 'SubmitListen'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.SubmitListen();
          }
        });
      view = finder.findRequiredView(source, 2131362981, "method 'CancelListen'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.CancelListen();
          }
        });
    }

    @Override public void reset(T target) {
    }
}
