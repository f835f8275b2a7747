/*
 * Reads every image row from the device's external MediaStore and groups the rows by folder
 * display name into ImageBucket objects, which one process-wide instance keeps.
 * getImagesBucketList rebuilds the map on its first call or when refresh is true, and otherwise
 * returns the cached buckets. The query sorts by most recently modified first. Buckets therefore
 * follow the order in which each folder's newest image appears, and each bucket lists its images
 * newest first.
 */
package com.miverix.lulu.view.helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.miverix.lulu.data.model.ImageBucket;
import com.yl.imsdk.common.entity.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册：按文件夹列出手机里的图片（MediaStore）
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    private final Context context;
    private final Map<String, ImageBucket> buckets = new LinkedHashMap<>();
    private boolean loaded;

    private AlbumHelper(Context context) {
        // The application context is kept so that the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context fixes the instance, and contexts passed on later calls are
     * ignored.
     */
    public static synchronized AlbumHelper getHelper(Context context) {
        if (instance == null) {
            instance = new AlbumHelper(context);
        }
        return instance;
    }

    /**
     * @param refresh true 时重新读取，否则用上次的结果
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !loaded) {
            buildBuckets();
        }
        // Each call returns a new list, but the ImageBucket objects inside it are the shared
        // cached ones.
        return new ArrayList<>(buckets.values());
    }

    private void buildBuckets() {
        // The map is cleared first so that a refresh does not add every image a second time.
        buckets.clear();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves the map empty, but it is still marked as loaded.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // The column indexes follow the projection order: 0 is the id, 1 the folder
                    // name and 2 the file path.
                    String name = cursor.getString(1);
                    ImageBucket bucket = buckets.get(name);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketName = name;
                        bucket.imageList = new ArrayList<>();
                        buckets.put(name, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.setImageId(cursor.getString(0));
                    item.setImagePath(cursor.getString(2));
                    bucket.imageList.add(item);
                    // count grows together with imageList, so the two always match.
                    bucket.count++;
                }
            } finally {
                cursor.close();
            }
        }
        loaded = true;
    }
}
