package com.miverix.lulu.ui.activity.user;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.widget.EditText;

/**
 * Shows the three password fields in plain text (what 0) or masks them again (what 1).
 */
class PwdToggleHandler extends Handler {

    private final UpdatePwdActivity activity;

    PwdToggleHandler(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean show = msg.what == 0;
        int type = InputType.TYPE_CLASS_TEXT
                | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD);
        for (EditText edit : new EditText[]{activity.oldPwdEdit, activity.newPwdEdit, activity.confirmPwdEdit}) {
            edit.setInputType(type);
            edit.setSelection(edit.getText().length());
        }
        activity.pwdVisible = !show;
    }
}
