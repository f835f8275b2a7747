package com.yl.lib.tools;

/** Paths of recorded audio. */
public class CommonUtil {

    /** A new file path for a voice recording of the user. */
    public static String getAudioSavePath(String userId) {
        return FileUtils.getSavePath("audio") + userId + "_" + System.currentTimeMillis() + ".spx";
    }
}
