/*
 * Binds DialogDepartActivity's message text view into its content field and hooks two views to
 * CancelListen and SubmitListen with debouncing listeners. The target's onCreate sets text on
 * content, so that field must already be filled, and reset clears only that field.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogDepartActivity$$ViewInjector<T extends DialogDepartActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      // A layout without this id fails here with an error naming the content field.
      view = finder.findRequiredView(source, 2131362980, "field 'content'");
      target.content = finder.castView(view, 2131362980, "field 'content'");
      view = finder.findRequiredView(source, 2131362981, "method 'CancelListen'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.CancelListen();
          }
        });
      view = finder.findRequiredView(source, 2131362982, "method 'SubmitListen'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.SubmitListen();
          }
        });
    }

    @Override public void reset(T target) {
      target.content = null;
    }
}
