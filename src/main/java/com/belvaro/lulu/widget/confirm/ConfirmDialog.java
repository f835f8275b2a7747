package com.belvaro.lulu.widget.confirm;

import android.content.Context;

/**
 * The confirm dialog set up step by step (com.prinetra.lib.widget's), its message given as the
 * content; the title is the dialog's own.
 */
public class ConfirmDialog extends com.prinetra.lib.widget.ConfirmDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setContent(String content) {
        setMessage(content);
    }
}
