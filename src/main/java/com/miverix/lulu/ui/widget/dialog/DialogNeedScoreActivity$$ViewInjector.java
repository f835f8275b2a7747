/*
 * Binds the how_much_score text field of a DialogNeedScoreActivity and hooks two more views in
 * source to its submit and cancel methods with debouncing click listeners. Each lookup throws if
 * its view is missing from source, and castView converts the view to the field's type. reset nulls
 * how_much_score, the only field set here.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogNeedScoreActivity$$ViewInjector<T extends DialogNeedScoreActivity> implements Injector<T> {
    /**
     * target is final because the anonymous listeners call it after inject returns.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362420, "field 'how_much_score'");
        target.how_much_score = finder.castView(view, 2131362420, "field 'how_much_score'");
        view = finder.findRequiredView(source, 2131362422, "method 'submit'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.submit();
              }
            });
        view = finder.findRequiredView(source, 2131362421, "method 'cancel'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.cancel();
              }
            });
    }

    @Override public void reset(T target) {
        target.how_much_score = null;
    }
}
