package com.miverix.lulu.ui.widget.photopick.util;

import java.io.File;

/**
 * The app's folders (com.yl.lib.tools.FileUtils), and the one where picked and taken photos go.
 */
public class FileUtils extends com.yl.lib.tools.FileUtils {

    public static File getDirectory() {
        return new File(getPhotoPath());
    }

    /** Where the camera writes the photos the picker takes: the same folder. */
    public static File getImageDir() {
        return getDirectory();
    }
}
