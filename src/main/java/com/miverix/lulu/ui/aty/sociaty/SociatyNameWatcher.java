/*
 * Enables CreateSociatyActivity's create button only while the trimmed name is not empty; the
 * constructor sets the state from the text already typed, afterTextChanged updates it on each
 * edit, and a name of only spaces counts as empty.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.miverix.lulu.R;

/**
 * Lets CreateSociatyActivity's guild be created only once it has a name.
 */
class SociatyNameWatcher implements TextWatcher {

    private final View createButton;

    SociatyNameWatcher(CreateSociatyActivity activity) {
        createButton = activity.findViewById(R.id.create_sociaty_submit);
        // Set once here so the button is right before any edit; the activity's views must already
        // exist when this is built.
        createButton.setEnabled(activity.mSociatyName.getText().toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        createButton.setEnabled(s.toString().trim().length() > 0);
    }
}
