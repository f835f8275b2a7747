package com.miverix.lulu.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialogs the old screens share.
 */
public class DialogUtils {

    /**
     * Tells the member they are no longer in the guild sociatyId, with the reason; the listener
     * runs when they confirm.
     */
    public static void showExitGuildDialog(Context context, String sociatyId, String reason,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(reason)
                .setCancelable(false)
                .setPositiveButton("确定", listener)
                .show();
    }
}
