package com.miverix.lulu.event;

/**
 * Posted when the image pager has saved the current image to imagePath.
 */
public class SaveSuccessEvent {

    String imagePath;

    public SaveSuccessEvent(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
