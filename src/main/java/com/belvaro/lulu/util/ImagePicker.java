package com.belvaro.lulu.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen's photo from the album or the camera, cropped on request; the album, camera and crop
 * screens answer in the activity's onActivityResult under the request codes given here.
 */
public class ImagePicker {

    public static void pickAlbum(Activity activity, int requestCode, File file) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** The camera writes the photo to file. */
    public static void takePhoto(Activity activity, int requestCode, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * After pickAlbum: with crop, opens the crop screen (answering under cropCode) on the picked
     * image, writing to path; without, copies the picked image to path.
     */
    public static void cropPicked(Activity activity, int cropCode, String path, Intent data, int width, int height,
                                  int aspect, boolean crop) {
        if (data == null || data.getData() == null) {
            return;
        }
        if (crop) {
            crop(activity, cropCode, data.getData(), path, width, height, aspect);
            return;
        }
        try {
            InputStream in = activity.getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(path);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After takePhoto: with crop, opens the crop screen on the photo at path and returns the path
     * the cropped photo will have; without, returns path.
     */
    public static String cropFromCamera(Activity activity, int cropCode, String path, int width, int height,
                                        int aspect, boolean crop) {
        if (!crop) {
            return path;
        }
        String out = new File(new File(path).getParentFile(), System.currentTimeMillis() + ".jpg").getAbsolutePath();
        crop(activity, cropCode, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(path)), out, width, height, aspect);
        return out;
    }

    private static void crop(Activity activity, int requestCode, Uri source, String outPath, int width, int height,
                             int aspect) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspect);
        intent.putExtra("aspectY", aspect);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }
}
