package com.miverix.lulu.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * SearchWindowFilter's keyword box: the places to search (ll_search) show once a keyword is typed
 * and hide while the box is empty.
 */
class NickTextWatcher implements TextWatcher {

    private final SearchWindowFilter filter;

    NickTextWatcher(SearchWindowFilter filter) {
        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        filter.ll_search.setVisibility(s.length() < 1 ? View.GONE : View.VISIBLE);
    }
}
