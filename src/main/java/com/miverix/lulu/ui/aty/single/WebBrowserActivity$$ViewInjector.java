/*
 * Binds WebBrowserActivity's parent layout and mWebView to the views under two fixed numeric ids,
 * and nulls both fields on reset.
 */
package com.miverix.lulu.ui.aty.single;

import android.view.View;

import butterknife.ButterKnife;

public class WebBrowserActivity$$ViewInjector<T extends WebBrowserActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Both views are required, so inject can only run once the layout holding both is in
        // place.
        view = finder.findRequiredView(source, 2131361901, "field 'parent'");
        target.parent = finder.castView(view, 2131361901, "field 'parent'");
        view = finder.findRequiredView(source, 2131362648, "field 'mWebView'");
        target.mWebView = finder.castView(view, 2131362648, "field 'mWebView'");
    }

    @Override public void reset(T target) {
        target.parent = null;
        target.mWebView = null;
    }
}
