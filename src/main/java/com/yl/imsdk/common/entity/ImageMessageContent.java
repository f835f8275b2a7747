package com.yl.imsdk.common.entity;

import java.io.File;

/**
 * An image: localUrl is the picked source file and thumbnailUri a thumbnail made from it (both
 * only on the sending side); a received image has just the md5, name and thumbnail flag, and is
 * shown from the file store. thumbnail is 1 when the store keeps a thumbnail of it.
 */
public class ImageMessageContent extends FileMessageContent {

    private String thumbnailUri;
    private int thumbnail;
    private int width;
    private int height;

    public ImageMessageContent() {
        this.tag = "img";
    }

    public ImageMessageContent(File source, File thumbnailFile) {
        this.tag = "img";
        this.localUrl = source.getAbsolutePath();
        this.fileName = source.getName();
        this.fileSize = source.length();
        this.thumbnailUri = thumbnailFile.getAbsolutePath();
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "image:" + fileName + ",localUrl:" + localUrl + ",md5:" + md5 + ",thumbnail:" + thumbnail;
    }
}
