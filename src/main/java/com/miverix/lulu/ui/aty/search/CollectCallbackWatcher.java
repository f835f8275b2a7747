/*
 * Shows or hides the clear icon of SearchUserActivity's search box after each edit, and only
 * afterTextChanged does any work.
 */
package com.miverix.lulu.ui.aty.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches SearchUserActivity's search box: the clear icon shows while it holds text.
 */
class CollectCallbackWatcher implements TextWatcher {

    private final SearchUserActivity activity;

    CollectCallbackWatcher(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character counts as text, spaces included. INVISIBLE keeps the icon's space in the
        // layout, so the box does not shift when the icon hides.
        activity.view_search_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
