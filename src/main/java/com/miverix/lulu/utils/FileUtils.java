package com.miverix.lulu.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Files on the device.
 */
public class FileUtils {

    /** The paths of the files in the folder dir; null where there is no such folder. */
    public static List<String> getFilePaths(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return null;
        }
        List<String> paths = new ArrayList<String>();
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
