package com.miverix.lulu.ui.widget.photopick.activity;

import com.miverix.lulu.ui.widget.photopick.util.SelectedPhotos;

/**
 * GalleryActivity's delete button: the photo shown is unchosen and leaves the pager; with none
 * left the gallery closes.
 */
class DeleteClickAction {

    DeleteClickAction(GalleryActivity activity) {
        if (activity.position >= SelectedPhotos.photos.size()) {
            return;
        }
        SelectedPhotos.photos.remove(activity.position);
        activity.views.remove(activity.position);
        activity.adapter.notifyDataSetChanged();
        activity.updateSendButton();
        if (SelectedPhotos.photos.isEmpty()) {
            activity.finish();
        }
    }
}
