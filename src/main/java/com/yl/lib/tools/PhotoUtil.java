package com.yl.lib.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Taking, picking, cropping and compressing photos. The camera, gallery and crop screens answer
 * in the fragment's onActivityResult under the request codes given here.
 */
public class PhotoUtil {

    /** Opens the camera; the photo is written to file. */
    public static void takePhoto(Fragment fragment, int requestCode, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A file:// uri may not leave the app (targetSdk 24+): the camera gets a FileProvider one.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, providerUri(fragment, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Opens the gallery to pick one image. */
    public static void pickPhoto(Fragment fragment, int requestCode, File file) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * After takePhoto: with zoom, opens the crop screen (answering under zoomCode) on the photo at
     * path and returns the path the cropped photo will have; without, returns path.
     */
    public static String onPhotoFromCamera(Fragment fragment, int zoomCode, String path, int width,
            int height, int aspect, boolean zoom) {
        if (!zoom) {
            return path;
        }
        String out = FileUtils.getPhotoPath() + System.currentTimeMillis() + ".jpg";
        crop(fragment, zoomCode, providerUri(fragment, new File(path)), out, width, height, aspect);
        return out;
    }

    /**
     * After pickPhoto: with zoom, opens the crop screen on the picked image, writing to savePath;
     * without, copies the picked image to savePath. Returns savePath, or null if the copy fails.
     */
    public static String onPhotoFromPick(Fragment fragment, int zoomCode, String savePath, Intent data,
            int width, int height, int aspect, boolean zoom) {
        if (data == null || data.getData() == null) {
            return savePath;
        }
        if (zoom) {
            crop(fragment, zoomCode, data.getData(), savePath, width, height, aspect);
            return savePath;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = fragment.getActivity().getContentResolver().openInputStream(data.getData());
            out = new FileOutputStream(savePath);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(savePath).delete();
            savePath = null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return savePath;
    }

    /** A content:// uri for file through the app's FileProvider, which may be handed to other apps. */
    private static Uri providerUri(Fragment fragment, File file) {
        return FileProvider.getUriForFile(fragment.getActivity(),
                fragment.getActivity().getPackageName() + ".fileprovider", file);
    }

    private static void crop(Fragment fragment, int requestCode, Uri source, String outPath, int width,
            int height, int aspect) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspect);
        intent.putExtra("aspectY", aspect);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Writes the bitmap to file as JPEG of the given quality (0-100). */
    public static void compressImage(Bitmap bitmap, File file, int quality) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    /** The image in file, scaled down by powers of two to about maxWidth x maxHeight. */
    public static Bitmap getLocalImage(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
