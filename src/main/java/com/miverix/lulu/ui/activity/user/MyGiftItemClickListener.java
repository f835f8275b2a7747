package com.miverix.lulu.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.GetOwnGift;
import com.miverix.lulu.ui.dialog.welfare.DialogGiftKeyActivity;

/**
 * A tap on a gift checks or unchecks it in edit mode, else shows its code to copy. The list's
 * first row is its header, so the gift of row n is item n - 1.
 */
class MyGiftItemClickListener implements AdapterView.OnItemClickListener {

    private final MyGiftActivity activity;

    MyGiftItemClickListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 1) {
            return;
        }
        GetOwnGift gift = activity.giftAdapter.getItem(position - 1);
        if (activity.giftAdapter.isEditing()) {
            gift.setChecked(!gift.isChecked());
            activity.giftAdapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(activity, DialogGiftKeyActivity.class);
            intent.putExtra(DialogGiftKeyActivity.EXTRA_GIFT_KEY, gift.getGift_key());
            activity.startActivity(intent);
        }
    }
}
