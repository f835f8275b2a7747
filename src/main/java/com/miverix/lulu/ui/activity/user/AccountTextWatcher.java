package com.miverix.lulu.ui.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.miverix.lulu.R;

/**
 * An edited account no longer matches the shown photo: the default head is shown instead.
 */
class AccountTextWatcher implements TextWatcher {

    private final CustomerLoginActivity activity;

    AccountTextWatcher(CustomerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.avatarView.setImageResource(R.drawable.ic_login_uchead);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
