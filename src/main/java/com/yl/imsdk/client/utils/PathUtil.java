package com.yl.imsdk.client.utils;

import com.yl.imsdk.client.config.IMConfig;

import java.io.File;

/**
 * The logged-in user's media folders, "<storage>/Android/data/<package>/<uid>/image" and ".../voice".
 * initDirs must run (at IM login) before the getters are used.
 */
public class PathUtil {

    private static PathUtil instance;

    private File imagePath;
    private File voicePath;

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    public void initDirs(String uid) {
        File userDir = new File(IMConfig.getStorageDir(), IMConfig.getDataPathPre() + uid);
        imagePath = new File(userDir, "image");
        voicePath = new File(userDir, "voice");
        imagePath.mkdirs();
        voicePath.mkdirs();
    }

    public File getImagePath() {
        return imagePath;
    }

    public File getVoicePath() {
        return voicePath;
    }
}
