/*
 * Queries the media store for the image files of one album, newest first, into one path list that
 * both the grid adapter and the click listener index by position. The adapter shows each path as a
 * fixed-size square crop loaded through the image loader. A click reads the picture's pixel size
 * without decoding it, builds a photo message for the session held in FloatView.SESSION_KEY and
 * sends it, then closes and passes that session key to FloatView. onCreat needs a bundle carrying
 * the album name.
 */
package ly.windowview;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.common.entity.Message;

import java.util.ArrayList;
import java.util.List;

import ly.base.BaseWindow;
import ly.floatwindow.FloatView;

import com.miverix.lulu.tools.DensityUtils;
import tools.Utils;

/**
 * The pictures of one album (bundle "album"). A picture is sent to the chat's session, the photo
 * window closes and the chat shows it (request 102).
 */
public class ImageGridWindow extends BaseWindow {

    public ImageGridWindow(FloatView context, View view) {
        super(context, view);
    }

    public void onCreat(Bundle bundle) {
        final List<String> paths = new ArrayList<String>();
        // Only the DATA column, the file path, is requested, filtered by bucket name equal to the
        // album; an album with no pictures leaves the grid empty.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?",
                new String[]{bundle.getString("album")}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // When query returns null, paths stays empty and the grid shows nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column the projection asks for.
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        GridView gridView = (GridView) view.findViewById(Utils.getResourceId(context, "gv_image", null));
        // Computed once outside getView, so every cell shares the same side length.
        final int size = DensityUtils.dip2px(context, 80);
        gridView.setAdapter(new BaseAdapter() {
            public int getCount() {
                return paths.size();
            }

            public Object getItem(int position) {
                return paths.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused; the cast holds because this adapter only ever creates
                // ImageViews.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
                image.setLayoutParams(new GridView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage("file://" + paths.get(position), image);
                return image;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                String path = paths.get(position);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds, decodeFile only fills outWidth and outHeight and
                // allocates no pixels; if the file cannot be decoded both are left at -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // The session comes from the static FloatView.SESSION_KEY, which MessageWindow
                // sets when a chat row is clicked.
                Message message = Message.buildPhotoForSend(path, path, options.outWidth, options.outHeight,
                        IMSessionManager.getInstance().getSessionWindowByKey(FloatView.SESSION_KEY));
                IMMessageManager.getInstance().sendMessage(message, null);
                context.close(104);
                Bundle data = new Bundle();
                // The same "keysession" key that MessageWindow uses when it opens a chat, so
                // FloatView receives the session in the same form.
                data.putString("keysession", FloatView.SESSION_KEY);
                context.sendData(104, FloatView.class, 102, 102, data);
            }
        });
    }
}
