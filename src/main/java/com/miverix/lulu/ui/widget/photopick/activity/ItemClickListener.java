package com.miverix.lulu.ui.widget.photopick.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.ui.widget.photopick.util.SelectedPhotos;

/**
 * A tap in MainPhotoActivity's grid: a chosen photo opens in the gallery ("ID" its place), the
 * add cell after them opens the menu.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final MainPhotoActivity activity;

    ItemClickListener(MainPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < SelectedPhotos.photos.size()) {
            activity.startActivity(new Intent(activity, GalleryActivity.class).putExtra("ID", position));
        } else {
            new OpenPopupListener(activity).onClick(view);
        }
    }
}
