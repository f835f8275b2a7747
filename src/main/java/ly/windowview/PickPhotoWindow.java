/*
 * Counts the device's pictures per album in one media-store query and lists each album with its
 * count. Clicking a row sends that album's name to FloatView under "album", the key
 * ImageGridWindow reads. Rows arrive newest first, and the LinkedHashMap keeps first-seen order,
 * so albums are listed by their newest picture. The names list and the row texts share that order,
 * so a click position maps straight back to a name.
 */
package ly.windowview;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ly.base.BaseWindow;
import ly.floatwindow.FloatView;

import tools.Utils;

/**
 * The photo window's first page: the albums of the phone's pictures, with their counts. An album
 * opens its pictures (ImageGridWindow, request 22).
 */
public class PickPhotoWindow extends BaseWindow {

    public PickPhotoWindow(FloatView context, View view) {
        super(context, view);
    }

    public void onCreat() {
        final Map<String, Integer> albums = new LinkedHashMap<String, Integer>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A null album name is counted under the null key like any other name.
                String album = cursor.getString(0);
                Integer count = albums.get(album);
                // The first sighting stores 1 and later ones add 1: rows from albums X, Y, X give
                // X=2, Y=1, listed X then Y.
                albums.put(album, count == null ? 1 : count + 1);
            }
            cursor.close();
        }
        // Copied into a list so that a row position indexes its album name; rows below is built in
        // this same order.
        final List<String> names = new ArrayList<String>(albums.keySet());
        List<String> rows = new ArrayList<String>();
        for (String name : names) {
            // Display text only, e.g. "Camera (12)"; clicks read names, never this string.
            rows.add(name + " (" + albums.get(name) + ")");
        }
        ListView listView = (ListView) view.findViewById(Utils.getResourceId(context, "lv_album", null));
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                Bundle data = new Bundle();
                data.putString("album", names.get(position));
                context.sendData(104, FloatView.class, 104, 22, data);
            }
        });
    }
}
