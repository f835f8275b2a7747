package com.miverix.lulu.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.miverix.lulu.R;

/**
 * The reply box under the old news and comment screens: a text field and a send button. A sent
 * text goes to the OnSendMsgListener; with end-hide on, the keyboard closes after sending.
 */
public class CustomInputBox extends LinearLayout {

    public interface OnSendMsgListener {
        void onSendMsg(String msg);
    }

    private final EditText input;
    private OnSendMsgListener listener;
    private boolean endHide = true;

    public CustomInputBox(Context context) {
        this(context, null);
    }

    public CustomInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_custom_input_box, this);
        input = (EditText) findViewById(R.id.cb_input);
        findViewById(R.id.cb_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = input.getText().toString().trim();
                if (TextUtils.isEmpty(msg) || listener == null) {
                    return;
                }
                input.setText("");
                listener.onSendMsg(msg);
                if (endHide) {
                    hideKeyboard();
                }
            }
        });
    }

    public void setOnSendMsgListening(OnSendMsgListener listener) {
        this.listener = listener;
    }

    /** Whether the keyboard closes once a text is sent. */
    public void setEndHide(boolean endHide) {
        this.endHide = endHide;
    }

    /** Shows the keyboard on the text field, whose hint tells whom the reply is for. */
    public void openKeyboardAndSetHint(String hint) {
        input.setHint(hint);
        input.requestFocus();
        keyboard().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        keyboard().hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
