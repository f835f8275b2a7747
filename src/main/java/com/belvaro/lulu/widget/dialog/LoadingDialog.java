package com.belvaro.lulu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.miverix.lulu.R;

/**
 * The "please wait" dialog the old screens show while a request runs: a spinner and a message.
 */
public class LoadingDialog extends Dialog {

    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        message = (TextView) findViewById(R.id.tv_content);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
