package com.miverix.lulu.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a SearchLayout's clear icon while its field holds text, and hides it when empty.
 */
class SignClickListener implements TextWatcher {

    private final SearchLayout layout;

    SignClickListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        layout.view_search_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
