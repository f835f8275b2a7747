/*
 * Binds ChatActivity's two injected views for ButterKnife. inject finds the back button and
 * container_gfb by id, stores them in the target's fields and wires debounced clicks to backClick
 * and bbsClick. reset nulls both fields again.
 */
package com.miverix.lulu.ui.aty.contact;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class ChatActivity$$ViewInjector<T extends ChatActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'backClick'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        // A debouncing listener ignores a second click that arrives while the first is still being
        // dispatched, so a fast double tap runs backClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backClick();
            }
        });
        view = finder.findRequiredView(source, R.id.container_gfb, "field 'container_gfb' and method 'bbsClick'");
        target.container_gfb = finder.castView(view, R.id.container_gfb, "field 'container_gfb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bbsClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.btnBack = null;
        target.container_gfb = null;
    }
}
