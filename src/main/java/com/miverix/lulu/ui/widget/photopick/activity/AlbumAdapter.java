/*
 * Feeds MainPhotoActivity's grid from the shared SelectedPhotos list, which other picker screens
 * change; load() only tells the grid to redraw, so it must be called after such changes. Each
 * chosen photo is one square cell, followed by one add cell while fewer than
 * AlbumActivity.maxSelectCount are chosen.
 */
package com.miverix.lulu.ui.widget.photopick.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miverix.lulu.ui.widget.photopick.util.SelectedPhotos;

/**
 * MainPhotoActivity's grid: the photos chosen so far, then a cell to add one while fewer than the
 * most allowed are chosen.
 */
class AlbumAdapter extends BaseAdapter {

    private final Activity activity;
    private final int cellSize;

    AlbumAdapter(Activity activity, MainPhotoActivity photoActivity) {
        this.activity = activity;
        // The cells are square, a quarter of the screen width each; a screen 1080 px wide gives
        // 270 px cells.
        this.cellSize = activity.getResources().getDisplayMetrics().widthPixels / 4;
    }

    /** Shows the photos chosen now. */
    void load() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = SelectedPhotos.photos.size();
        // With 3 of 9 chosen the grid has 4 cells, the last being the add cell; with 9 chosen it
        // has 9 cells and no add cell.
        return count < AlbumActivity.maxSelectCount ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        return position < SelectedPhotos.photos.size() ? SelectedPhotos.photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(activity);
            view.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageBitmap(position < SelectedPhotos.photos.size()
                ? SelectedPhotos.photos.get(position).getBitmap() : MainPhotoActivity.defaultBitmap);
        return view;
    }
}
