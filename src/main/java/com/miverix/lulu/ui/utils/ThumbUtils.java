package com.miverix.lulu.ui.utils;

import java.io.File;

/**
 * Where a chat picture's thumbnail is kept: beside the picture, its name prefixed "th".
 */
public class ThumbUtils {

    public static String getThumbnailPath(String imagePath) {
        File image = new File(imagePath);
        return new File(image.getParentFile(), "th" + image.getName()).getAbsolutePath();
    }
}
