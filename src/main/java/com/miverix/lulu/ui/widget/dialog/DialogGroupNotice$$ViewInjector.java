/*
 * Binds the EditText field newContent of a DialogGroupNotice and connects two more views in source
 * to its isSubmit and isCancel methods through debouncing click listeners. A missing view stops
 * inject with an error that names the field or method from the quoted text. reset clears only
 * newContent, since the buttons are held by their listeners and not by fields.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogGroupNotice$$ViewInjector<T extends DialogGroupNotice> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362588, "field 'newContent'");
        target.newContent = finder.castView(view, 2131362588, "field 'newContent'");
        view = finder.findRequiredView(source, 2131362069, "method 'isSubmit'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.isSubmit();
              }
            });
        view = finder.findRequiredView(source, 2131361881, "method 'isCancel'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.isCancel();
              }
            });
    }

    @Override public void reset(T target) {
        target.newContent = null;
    }
}
