package com.miverix.lulu.ui.widget.photopick.activity;

/**
 * GalleryActivity's back and send buttons: the photos stay chosen and the gallery closes.
 */
class BackClickAction {

    BackClickAction(GalleryActivity activity) {
        activity.finish();
    }
}
