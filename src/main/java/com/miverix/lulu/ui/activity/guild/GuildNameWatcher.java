/*
 * Ties the create button's enabled state to the name field: it is disabled at construction, then
 * set again after every edit.
 */
package com.miverix.lulu.ui.activity.guild;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Lets the guild be created only once it has a name.
 */
class GuildNameWatcher implements TextWatcher {

    private final CreateGuildActivity activity;

    GuildNameWatcher(CreateGuildActivity activity) {
        this.activity = activity;
        // It is disabled up front because no text event fires until the user types.
        activity.createLayout.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only names count as empty, so "  " keeps the button disabled.
        activity.createLayout.setEnabled(s.toString().trim().length() > 0);
    }
}
