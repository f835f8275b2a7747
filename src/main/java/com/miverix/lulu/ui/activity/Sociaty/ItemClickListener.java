package com.miverix.lulu.ui.activity.Sociaty;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.GameBean;

/**
 * A tap on a joined game opens its download address. The list's first row is its header, so the
 * game of row n is item n - 1.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final SociatyGameDownloadActivity activity;

    ItemClickListener(SociatyGameDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 1) {
            return;
        }
        GameBean game = activity.adapter.getItem(position - 1);
        if (!TextUtils.isEmpty(game.getGame_adown())) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game.getGame_adown())));
            } catch (ActivityNotFoundException e) {
                // No app can open this address; the tap does nothing.
            }
        }
    }
}
