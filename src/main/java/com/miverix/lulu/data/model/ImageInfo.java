/*
 * Carries an image URL with float width and height. It is Serializable, which lets it sit in the
 * list inside Mixinfo, and toString prints all three fields.
 */
package com.miverix.lulu.data.model;

import java.io.Serializable;

/**
 * 功能：图片信息实体
 */
public class ImageInfo implements Serializable {

    public String url;

    public float width;

    public float height;

    public String toString() {
        return "ImageInfo{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
