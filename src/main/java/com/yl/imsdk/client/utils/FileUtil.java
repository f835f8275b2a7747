/*
 * Helpers for files handled in chat. They derive a MIME type from a name's extension, pick a
 * drawable icon for a file type, format byte counts and open a file in another app through a view
 * Intent. They also build image and voice paths under the directories PathUtil returns, and copy a
 * file byte by byte. Both openFile methods rely on getMIMEType to set the Intent type. The
 * display-name overload lets a caller type a file by a shown name rather than its stored name.
 */
package com.yl.imsdk.client.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.yl.imsdk.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;

public class FileUtil {

    private final static String TAG = FileUtil.class.getSimpleName();

    /**
     * 获取文件mimetype
     *
     * @param file
     * @return
     */
    public static String getMIMEType(File file) {

        String type = "";
        // Any exception raised while reading the name or looking up the type is swallowed, and the
        // empty string is returned.
        try {
            if (file == null || TextUtils.isEmpty(file.getName()))
                return type;
            type = getMIMEType(file.getName());
        } catch (Exception e) {
        }
        return type;
    }

    /**
     * 获取文件mimetype
     *
     * @param file
     * @return
     */
    public static String getMIMEType(String file) {

        String type = "";
        if (TextUtils.isEmpty(file))
            return type;

        // 获取文件的扩展名
        String fileName = file.substring(file.lastIndexOf(".") + 1, file.length()).toLowerCase();
        // 没有扩展名时返回原文件名
        if (TextUtils.isEmpty(fileName))
            return file;
        // When MimeTypeMap knows no type, the bare lowercased extension is returned instead. For
        // example, "a.XYZ" yields "xyz" if no mapping exists.
        type = fileName;
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName);
        if (!TextUtils.isEmpty(mimeType)) {
            type = mimeType;
        }
        return type;
    }

    /***
     * 根据文件后缀名获得对应的文件图片
     *
     * @param file
     * @return
     */
    public static int getIconResourceIdByFilename(String file) {
        int strid = R.drawable.f_file;

        //返回文件扩展名
        if (!file.contains(".") || file.endsWith(".")) {
            return strid;
        }
        // Matching ignores case because the extension is lowercased first. Extensions not listed
        // below keep the generic icon.
        String fileName = file.substring(file.lastIndexOf(".") + 1, file.length()).toLowerCase();
        //音频
        if (fileName.equals("aac") || fileName.equals("amr") || fileName.equals("m4a")
                || fileName.equals("mp3") || fileName.equals("mid") || fileName.equals("xmf")
                || fileName.equals("ogg") || fileName.equals("wav")
                ) {
            strid = R.drawable.f_music;
        }
        //视频
        else if (fileName.equals("3gp") || fileName.equals("mp4") || fileName.equals("rmvb")
                || fileName.equals("mkv") || fileName.equals("rm") || fileName.equals("avi")
                || fileName.equals("asf") || fileName.equals("flv") || fileName.equals("mov")
                || fileName.equals("mpeg") || fileName.equals("swf")) {
            strid = R.drawable.f_video;
        }
        //图片
        else if (fileName.equals("jpg") || fileName.equals("gif") || fileName.equals("png")
                || fileName.equals("jpeg") || fileName.equals("bmp")) {
            strid = R.drawable.f_img;
        } else if (fileName.equals("ppt") || fileName.equals("pptx")) {
            strid = R.drawable.f_ppt;
        } else if (fileName.equals("xls") || fileName.equals("xlsx")) {
            strid = R.drawable.f_xls;
        } else if (fileName.equals("doc") || fileName.equals("docx")) {
            strid = R.drawable.f_doc;
        } else if (fileName.equals("pdf")) {
            strid = R.drawable.f_pdf;
        } else if (fileName.equals("txt")) {
            strid = R.drawable.f_txt;
        } else if (fileName.equals("zip") || fileName.equals("rar")) {
            strid = R.drawable.f_rar;
        } else if (fileName.equals("apk")) {
            strid = R.drawable.f_apk;
        }
        return strid;
    }

    public static String getDataSize(long size) {
        // Units are binary: each step divides by 1024 and keeps two decimals. For example, 1536
        // gives 1.5, formatted as "1.50KB". Sizes of 2^40 bytes or more return "error".
        DecimalFormat df = new DecimalFormat("###.00");
        String error = "error";
        if (size < 1024) {//2^10;
            // Below 1024, the raw count is printed with no space and no decimals, e.g. "512bytes".
            return size + "bytes";
        } else if (size < 1048576) {//2^20
            return df.format(size / (float) 1024) + "KB";
        } else if (size < 1073741824) {//2^30
            return df.format(size / (float) 1024 / 1024) + "MB";
        } else if (size < 1099511627776L) {//2^40
            return df.format(size / (float) 1024 / 1024 / 1024) + "GB";
        } else {
            return error;
        }
    }

    /***
     * 打开文件
     *
     * @param file
     */
    public static void openFile(File file, Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        //获取文件file的MIME类型
        String type = getMIMEType(file);
        //设置intent的data和Type属性。
        intent.setDataAndType(Uri.fromFile(file), type);
        //跳转
        try {
            // startActivity throws when no installed app handles the intent. That is caught and
            // reported with a short toast naming the file.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "没找到可以打开此类文件的关联程序:" + file.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * 打开文件
     *
     * @param file
     */
    public static void openFile(File file, String displayName, Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        //获取文件file的MIME类型
        String type = "";
        // An empty or null display name falls back to the file's own name for the type. The data
        // URI always points at the file itself.
        if (TextUtils.isEmpty(displayName)) {
            type = getMIMEType(file);
        } else {
            type = getMIMEType(displayName);
        }
        //设置intent的data和Type属性。
        intent.setDataAndType(Uri.fromFile(file), type);
        //跳转
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "没找到可以打开此类文件的关联程序:" + file.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    public static String getThumbnailImagePath(String srcImgName) {
        // Thumbnails sit in the same directory as full images and differ only by a "th" prefix on
        // the same name.
        String path = PathUtil.getInstance().getImagePath() + "/" + "th" + srcImgName;
        Log.d("img", "thumbnail image path:" + path);
        return path;
    }

    public static String getImagePath(String imageName) {
        String path = PathUtil.getInstance().getImagePath() + "/" + imageName;
        Log.d("img", "image path:" + path);
        return path;

    }

    public static String getVoicePath(String voiceName) {
        String voicePath = PathUtil.getInstance().getVoicePath() + "/" + voiceName;
        Log.d("voice", "voice path:" + voicePath);
        return voicePath;
    }


    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            // A missing source file returns silently, and no destination is created.
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                try {
                    // FileOutputStream creates or overwrites newPath. The nested finally blocks
                    // close the output and then the input, even when a read or write fails.
                    FileOutputStream fs = new FileOutputStream(newPath);
                    try {
                        byte[] buffer = new byte[1444];
                        while ((byteread = inStream.read(buffer)) != -1) {
                            bytesum += byteread; //字节数 文件大小
                            fs.write(buffer, 0, byteread);
                        }
                    } finally {
                        fs.close();
                    }
                } finally {
                    inStream.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "复制单个文件操作出错");
            e.printStackTrace();
        }
    }
}
