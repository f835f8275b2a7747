package com.miverix.lulu.event;

/**
 * Posted when the photo at position is deleted from the image pager.
 */
public class DeletePhotoEvent {

    int position;

    public DeletePhotoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
