package com.miverix.lulu.ui.activity.user;

import android.view.View;

/**
 * The header's right text: "编辑" turns on edit mode, then "删除" submits the checked gifts.
 */
class MyGiftEditClickListener implements View.OnClickListener {

    private final MyGiftActivity activity;

    MyGiftEditClickListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.giftAdapter.isEditing()) {
            activity.submitGifts();
        } else {
            activity.giftAdapter.setEditing(true);
            activity.rightTvText.setText("删除");
        }
    }
}
