// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the folders the
// chat keeps its pictures, recordings and videos in, under external storage.
package com.easemob.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    private File dir(String name) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), "easemob"), name);
        dir.mkdirs();
        return dir;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    public File getVideoPath() {
        return dir("video");
    }
}
