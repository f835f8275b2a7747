/*
 * Groups image items under one bucket name, with a separately kept count.
 */
package com.miverix.lulu.data.model;

import com.yl.imsdk.common.entity.ImageItem;

import java.util.List;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
