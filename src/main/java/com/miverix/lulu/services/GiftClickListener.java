package com.miverix.lulu.services;

import android.view.View;

import com.miverix.lulu.ui.utils.GiftManager;

/**
 * A tap on a gift's code (kept as the tag of its layout once it is known) copies the code.
 */
public class GiftClickListener implements View.OnClickListener {

    private final FloatWindowService service;

    public GiftClickListener(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            GiftManager.getInstance().copyGiftKey(service, (String) v.getTag());
        }
    }
}
