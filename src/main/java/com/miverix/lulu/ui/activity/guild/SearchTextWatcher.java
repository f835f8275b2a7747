/*
 * Shows the search box's clear icon only while the box has text, setting its visibility after each
 * edit; the other two callbacks are empty.
 */
package com.miverix.lulu.ui.activity.guild;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The search box: its clear icon shows while there is text.
 */
class SearchTextWatcher implements TextWatcher {

    private final SearchGuildActivity activity;

    SearchTextWatcher(SearchGuildActivity activity) {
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
        // GONE takes no space, and unlike the trimmed checks elsewhere a single space still shows
        // the icon.
        activity.clearImageView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
