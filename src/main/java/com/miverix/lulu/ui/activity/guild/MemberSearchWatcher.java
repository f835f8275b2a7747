/*
 * Copies the search field's trimmed text into the activity's searchKeyword on each text change;
 * the other two callbacks do nothing.
 */
package com.miverix.lulu.ui.activity.guild;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the trimmed search text as the keyword the search button sends.
 */
class MemberSearchWatcher implements TextWatcher {

    private final MemberListActivity activity;

    MemberSearchWatcher(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s, and trimming means " ab " is stored as "ab".
        activity.searchKeyword = activity.searchInput.getText().toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
