package com.miverix.lulu.ui.aty.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches SociatySearchActivityL's search box: the clear icon shows while it holds text, and only
 * then is the search button enabled.
 */
class AvatarHandler implements TextWatcher {

    private final SociatySearchActivityL activity;

    AvatarHandler(SociatySearchActivityL activity) {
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
        boolean hasText = s.toString().trim().length() > 0;
        activity.searchEnabled = hasText;
        activity.searchClear.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
