package com.miverix.lulu.ui.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Copies the key of the gift in one row to the clipboard (whitespace removed, as the row shows
 * it), then tells the adapter's button listener, if one is set.
 */
class GiftCopyClickListener implements View.OnClickListener {

    private final MyGiftAdapter adapter;
    private final int position;

    GiftCopyClickListener(MyGiftAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String key = MyGiftAdapter.stripWhitespace(adapter.getGifts().get(position).getGift_key());
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("gift_key", key));
        if (adapter.buttonClickListener != null) {
            adapter.buttonClickListener.onClick(v);
        }
    }
}
