/*
 * Binds SearchGameActivity's cancel and confirm buttons, found under the platform ids button2 and
 * button1, and its count label, and attaches click listeners that reach cannel and confirm. reset
 * clears the three fields.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import butterknife.ButterKnife;

public class SearchGameActivity$$ViewInjector<T extends SearchGameActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each button view serves as both field and click target, so one lookup sets the field and
        // attaches the listener.
        view = finder.findRequiredView(source, android.R.id.button2, "field 'cancel' and method 'cannel'");
        target.cancel = finder.castView(view, android.R.id.button2, "field 'cancel'");
        view.setOnClickListener(
                new CancelClickListener(this, target)
            );
        view = finder.findRequiredView(source, 2131362296, "field 'count'");
        target.count = finder.castView(view, 2131362296, "field 'count'");
        view = finder.findRequiredView(source, android.R.id.button1, "field 'btn_confirm' and method 'confirm'");
        target.btn_confirm = finder.castView(view, android.R.id.button1, "field 'btn_confirm'");
        view.setOnClickListener(
                new ConfirmClickListener(this, target)
            );
    }

    @Override public void reset(T target) {
        target.cancel = null;
        target.count = null;
        target.btn_confirm = null;
    }
}
