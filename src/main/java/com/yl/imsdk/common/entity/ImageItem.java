/*
 * Holds an image's id and local path; IMTransferManager.uploadImage(ImageItem, listener) uploads
 * from the path alone, so the id plays no part there.
 */
package com.yl.imsdk.common.entity;

/**
 * An image picked for upload (circle posts).
 */
public class ImageItem {

    private String imageId;
    private String imagePath;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
