/*
 * Backs the grid with a list of ImageItem whose selected flags hold the choices. setData swaps the
 * list and redraws, but setEditMode only stores the flag, so rows show the new mode when they are
 * next drawn. getView loads each picture from its file path and binds a tap that flips the item's
 * flag only in edit mode.
 */
package com.miverix.lulu.ui.fwindow;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.prinetra.im.ui.album.ImageItem;

import java.io.File;
import java.util.List;

/**
 * ScreenShotsActivity's grid of screenshots; in edit mode each shows its choice mark, and a tap
 * chooses or unchooses it.
 */
public class ScreenShotAdapter extends BaseAdapter {

    private final Activity activity;
    private List<ImageItem> data;
    private boolean editMode;

    public ScreenShotAdapter(Activity activity, List<ImageItem> data) {
        this.activity = activity;
        this.data = data;
    }

    public List<ImageItem> getData() {
        return data;
    }

    public void setData(List<ImageItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names the same picture only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_screen_shot, parent, false);
        }
        final ImageItem item = getItem(position);
        ImageLoader.display(activity, Uri.fromFile(new File(item.getImagePath())).toString(),
                (ImageView) convertView.findViewById(R.id.image));
        final View check = convertView.findViewById(R.id.iv_check);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setSelected(item.isSelected());
        // A fresh listener is bound on each call because a recycled row may now show another item;
        // it holds this item and this row's mark.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editMode is read at tap time, so taps follow the current mode even on rows not
                // yet redrawn.
                if (editMode) {
                    item.setSelected(!item.isSelected());
                    check.setSelected(item.isSelected());
                }
            }
        });
        return convertView;
    }
}
