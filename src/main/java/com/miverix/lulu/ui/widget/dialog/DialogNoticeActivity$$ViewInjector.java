/*
 * Wires a DialogNoticeActivity. Its two CheckBox fields are bound, and each also gets a debouncing
 * click listener that calls clickListen or startListen. Two more views call submitBtnListen and
 * backBtnListen. Each view is found by id in source, and inject throws if one is missing. reset
 * nulls only the two CheckBox fields.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogNoticeActivity$$ViewInjector<T extends DialogNoticeActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // The CheckBox toggles itself before this listener runs, so clickListen sees the new state
        // and may undo it.
        view = finder.findRequiredView(source, 2131363003, "field 'ground_Notice_Check' and method 'clickListen'");
        target.ground_Notice_Check = finder.castView(view, 2131363003, "field 'ground_Notice_Check'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.clickListen();
              }
            });
        view = finder.findRequiredView(source, 2131363005, "field 'ground_Start_Check' and method 'startListen'");
        target.ground_Start_Check = finder.castView(view, 2131363005, "field 'ground_Start_Check'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.startListen();
              }
            });
        // The submit and back views are only clicked, never stored, so they need no field and
        // nothing in reset.
        view = finder.findRequiredView(source, 2131363006, "method 'submitBtnListen'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.submitBtnListen();
              }
            });
        view = finder.findRequiredView(source, 2131361890, "method 'backBtnListen'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.backBtnListen();
              }
            });
    }

    @Override public void reset(T target) {
        target.ground_Notice_Check = null;
        target.ground_Start_Check = null;
    }
}
