package com.miverix.lulu.ui.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.belvaro.lulu.util.ToastUtils;

/**
 * The gift operations the old screens share.
 */
public class GiftManager {

    private static final GiftManager INSTANCE = new GiftManager();

    public static GiftManager getInstance() {
        return INSTANCE;
    }

    /** Puts a gift's key on the clipboard, for the member to paste in the game. */
    public void copyGiftKey(Activity activity, String giftKey) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("gift key", giftKey));
        ToastUtils.show(activity, "已复制到剪贴板");
    }
}
