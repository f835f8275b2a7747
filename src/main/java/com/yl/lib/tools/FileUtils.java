package com.yl.lib.tools;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's folders on external storage (created when asked for) and small file reads.
 */
public class FileUtils {

    private static final String ROOT = "lulu";

    /** The folder &lt;storage&gt;/lulu/&lt;name&gt;/, created if needed, with a trailing slash. */
    public static String getSavePath(String name) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), ROOT), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The folder for photos taken or cropped. */
    public static String getPhotoPath() {
        return getSavePath("photo");
    }

    /** The whole file as UTF-8 text; null if it cannot be read. */
    public static String readFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] data = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }
}
