/*
 * Wires a DialogGroupMsgActivity: it binds the msgCall and msgBox text fields and attaches
 * debouncing click listeners to two more views. One listener calls msgAddBox(), and the other
 * calls msgCall(View) with the clicked view. reset clears the two fields.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogGroupMsgActivity$$ViewInjector<T extends DialogGroupMsgActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362996, "field 'msgCall'");
        target.msgCall = finder.castView(view, 2131362996, "field 'msgCall'");
        view = finder.findRequiredView(source, 2131362998, "field 'msgBox'");
        target.msgBox = finder.castView(view, 2131362998, "field 'msgBox'");
        view = finder.findRequiredView(source, 2131362997, "method 'msgAddBox'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.msgAddBox();
              }
            });
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap sends only one request.
        view = finder.findRequiredView(source, 2131362995, "method 'msgCall'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.msgCall(p0);
              }
            });
    }

    @Override public void reset(T target) {
        target.msgCall = null;
        target.msgBox = null;
    }
}
