package com.miverix.lulu.ui.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.prinetra.lib.util.ToastUtils;

/**
 * Helpers of the version C guild and gift screens.
 */
public class GuildRequestManager {

    private static GuildRequestManager instance;

    public static synchronized GuildRequestManager getInstance() {
        if (instance == null) {
            instance = new GuildRequestManager();
        }
        return instance;
    }

    /** Puts the text on the clipboard and says so. */
    public void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.show(context, "已复制到剪贴板");
    }
}
