/*
 * The icon's selected state records whether the password is shown. It decides which transformation
 * to apply and is then flipped.
 */
package com.miverix.lulu.ui.activity.user;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * The eye beside the password: shows the typed password, or hides it again.
 */
class PasswordToggleClickListener implements View.OnClickListener {

    private final CustomerLoginActivity activity;

    PasswordToggleClickListener(CustomerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selected means the password is currently shown, so a selected icon switches back to
        // masking. This check must run before the toggle below, which flips the state it reads.
        activity.passwordEdit.setTransformationMethod(activity.pwdVisibilityIcon.isSelected()
                ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        activity.pwdVisibilityIcon.setSelected(!activity.pwdVisibilityIcon.isSelected());
    }
}
