/*
 * Lists every image path in the device's MediaStore, newest added first, and shows each one as a
 * grid cell with a check mark. The choice lives in the shared SelectedPhotos list, matched by
 * path, so the marks agree with what other picker screens have chosen. A tap adds the photo there
 * or removes it, capped at AlbumActivity.maxSelectCount.
 */
package com.miverix.lulu.ui.widget.photopick.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.util.image.BitmapUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.widget.photopick.activity.AlbumActivity;
import com.miverix.lulu.ui.widget.photopick.util.PhotoItem;
import com.miverix.lulu.ui.widget.photopick.util.SelectedPhotos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All the photos on the device, newest first; a tap chooses a photo (up to the album's most) or
 * unchooses it.
 */
public class ImageFileAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<String> paths = new ArrayList<String>();

    public ImageFileAdapter(Activity activity) {
        this.activity = activity;
        // The query asks only for the file path column, sorted by DATE_ADDED descending, and runs
        // once, so images added later appear only in a new adapter; a null cursor leaves the list
        // empty.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public String getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A linear scan of the chosen photos by path; it returns -1 when the path is not chosen.
     */
    private static int indexOf(String path) {
        for (int i = 0; i < SelectedPhotos.photos.size(); i++) {
            if (path.equals(SelectedPhotos.photos.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_screen_shot, parent, false);
        }
        final String path = getItem(position);
        ImageLoader.display(activity, Uri.fromFile(new File(path)).toString(),
                (ImageView) convertView.findViewById(R.id.image));
        final View check = convertView.findViewById(R.id.iv_check);
        check.setSelected(indexOf(path) >= 0);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up again at tap time, not kept from getView, because the
                // shared list may have changed since the cell was drawn.
                int index = indexOf(path);
                if (index >= 0) {
                    SelectedPhotos.photos.remove(index);
                } else if (SelectedPhotos.photos.size() >= AlbumActivity.maxSelectCount) {
                    ToastUtils.show(activity, "最多选择" + AlbumActivity.maxSelectCount + "张图片");
                    return;
                } else {
                    PhotoItem item = new PhotoItem();
                    item.setPath(path);
                    // The picture is decoded now, through BitmapUtils with 800 and 800, and kept
                    // in the item for the grid and the gallery to show.
                    item.setBitmap(BitmapUtils.getScaledBitmap(path, 800, 800));
                    SelectedPhotos.photos.add(item);
                }
                // An index below 0 means the photo was just added, so the mark turns on; a removal
                // turns it off.
                check.setSelected(index < 0);
            }
        });
        return convertView;
    }
}
