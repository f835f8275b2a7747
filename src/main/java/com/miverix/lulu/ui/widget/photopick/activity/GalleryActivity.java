/*
 * Shows the photos in the shared SelectedPhotos.photos list as swipeable full-screen PhotoView
 * pages and opens on the page given by the "ID" intent extra. onCreate builds one view per
 * selected photo through addView, hands the list to a PhotoPagerAdapter, and attaches a
 * PageChangeListener. Button clicks are delegated to action objects that receive this activity.
 * updateSendButton reflects the current selection count on the send button.
 */
package com.miverix.lulu.ui.widget.photopick.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.widget.photopick.util.SelectedPhotos;
import com.miverix.lulu.view.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class GalleryActivity extends BaseActivity {


    Intent intent;
    Context context;
    int position = 0;

    HackyViewPager pager;
    PhotoPagerAdapter adapter;
    /**
     * Created lazily by the first addView call, so it stays null when no photos are selected and
     * the adapter then receives null.
     */
    ArrayList<View> views = null;

    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public List<String> pathList = new ArrayList<String>();
    public List<String> selectedPaths = new ArrayList<String>();

    @InjectView(R.id.photo_send_bt) protected Button send_bt;
    @InjectView(R.id.photo_back_bt) protected Button back_bt;
    @InjectView(R.id.photo_del_bt) protected Button del_bt;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lulu_image_gallery);
        this.intent = getIntent();
        updateSendButton();

        pager = (HackyViewPager) findViewById(R.id.pager);
        // The listener field is assigned by its initializer when the activity object is
        // constructed, so it is already set by the time onCreate runs.
        pager.setOnPageChangeListener(pageChangeListener);
        // Pages are added in list order, so a page index equals the photo's index in
        // SelectedPhotos.photos.
        for (int i = 0; i < SelectedPhotos.photos.size(); i++) {
            addView(SelectedPhotos.photos.get(i).getBitmap());
        }

        adapter = new PhotoPagerAdapter(this, views);
        pager.setAdapter(adapter);
        pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.ui_10_dip));

        // Chooses the starting page, defaulting to 0 (the first photo); for example an ID of 2
        // opens on the third selected photo.
        int id = intent.getIntExtra("ID", 0);
        pager.setCurrentItem(id);
    }


    @OnClick({})
    public void onClick(View view) {
        // Back and send both create a BackClickAction and delete creates a DeleteClickAction, each
        // given this activity; clicks from any other view id are ignored.
        switch (view.getId()){
            case R.id.photo_back_bt:
                new BackClickAction(this);
                break;// 返回按钮
            case R.id.photo_del_bt:
                new DeleteClickAction(this);
                break;
            case R.id.photo_send_bt:
                new BackClickAction(this);
                break;
        }
    }

    /**
     * Each page is a black-backed PhotoView that fills its parent and shows the given bitmap.
     */
    private void addView(Bitmap bitmap) {
        if (views == null) {
            views = new ArrayList<View>();
        }
        PhotoView photoView = new PhotoView(this);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setImageBitmap(bitmap);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.add(photoView);
    }

    // 页面改变事件监听器
    private OnPageChangeListener pageChangeListener = new PageChangeListener(this);


    // 更新发送按钮状态
    public void updateSendButton() {
        // With 3 photos selected and a maximum of 9, the label reads the select_complete text
        // followed by "(3/9)". With none selected, the button is made unclickable and its text
        // greyed, and the label text is left unchanged.
        if (SelectedPhotos.photos.size() > 0) {
            send_bt.setText(getResources().getString(R.string.select_complete) + "(" + SelectedPhotos.photos.size() + "/"
                    + AlbumActivity.maxSelectCount + ")");
            send_bt.setPressed(true);
            send_bt.setClickable(true);
            send_bt.setTextColor(Color.WHITE);
        } else {
            send_bt.setPressed(false);
            send_bt.setClickable(false);
            send_bt.setTextColor(Color.parseColor("#E1E0DE"));
        }
    }



}
