package com.miverix.lulu.utils;

import android.content.Context;
import android.widget.LinearLayout;

import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.ui.widget.dialog.MessageDeleteConfirmDialog;

/**
 * Version C's header helpers.
 */
public class TopUtils {

    /**
     * Asks before messages are deleted: the title and the text over the screen whose root is
     * parent; cancel closes it, confirming closes it and runs the listener.
     */
    public static void showNiceDialog(Context context, LinearLayout parent, String title, String message,
                                      MessageDeleteConfirmDialog listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, message, "取消", listener.deleteAll ? "清空" : "删除");
        dialog.setTitle(title);
        dialog.setOnConfirmListener(listener);
        dialog.show();
    }
}
