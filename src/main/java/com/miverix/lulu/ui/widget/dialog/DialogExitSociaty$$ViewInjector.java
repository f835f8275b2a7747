/*
 * Connects a DialogExitSociaty's two buttons to its handlers: inject looks up each required view
 * in source by id and gives it a debouncing click listener that calls CancelListen or SubmitListen
 * on the target. reset has nothing to clear because no view is kept in a field.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogExitSociaty$$ViewInjector<T extends DialogExitSociaty> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // A missing view makes findRequiredView throw, and the quoted text names the method in
        // that error.
        view = finder.findRequiredView(source, 2131362981, "method 'CancelListen'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.CancelListen();
              }
            });
        view = finder.findRequiredView(source, 2131362982, "method 'SubmitListen'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.SubmitListen();
              }
            });
    }

    @Override public void reset(T target) {
    }
}
