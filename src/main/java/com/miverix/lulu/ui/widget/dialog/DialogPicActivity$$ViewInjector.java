/*
 * Connects three views of a DialogPicActivity to its cameClick, albumClick and backClick methods
 * with debouncing click listeners. Each view is looked up by id in source, and inject throws if
 * one is missing. No view is kept in a field, so reset has nothing to clear.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogPicActivity$$ViewInjector<T extends DialogPicActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // target is final because each listener calls it after inject returns, whenever the view
        // is clicked.
        view = finder.findRequiredView(source, 2131363008, "method 'cameClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.cameClick();
              }
            });
        view = finder.findRequiredView(source, 2131363007, "method 'albumClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.albumClick();
              }
            });
        view = finder.findRequiredView(source, 2131361890, "method 'backClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.backClick();
              }
            });
    }

    @Override public void reset(T target) {
    }
}
