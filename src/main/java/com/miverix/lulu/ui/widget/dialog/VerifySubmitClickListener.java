package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands a tap on DialogVerifyActivity's back button, submit button or code image to its onClick,
 * which tells them apart by id.
 */
class VerifySubmitClickListener extends DebouncingOnClickListener {

    private final DialogVerifyActivity target;

    VerifySubmitClickListener(DialogVerifyActivity$$ViewInjector<?> injector, DialogVerifyActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
