/*
 * Presents a grid of images through an ImageFileAdapter under a "select all images" title, with a
 * done button whose click is handled by an OpenAlbumListener. The back key is intercepted to open
 * MainPhotoActivity.
 */
package com.miverix.lulu.ui.widget.photopick.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.widget.photopick.adapter.ImageFileAdapter;

public class ImageFileActivity extends BaseActivity {

    private ImageFileAdapter adapter;


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lulu_image_file);
		// Assigned here so that onKeyDown can use it as the context for its intent.
		mContext = this;

        // Looks up and wires the done button declared further down as a protected field.
        doneButton = (Button) findViewById(R.id.photo_done_Button_bt);
        doneButton.setOnClickListener(new OpenAlbumListener(this));
		GridView imagefileGridView = (GridView) findViewById(R.id.photo_gridview__gv);
		TextView tv = (TextView) findViewById(R.id.photo_title_tv);
		tv.setText(getResources().getString(R.string.select_all_images));
        this.adapter = new ImageFileAdapter(this);
        imagefileGridView.setAdapter(adapter);
	}


    protected Button doneButton;

	/**
	 * [系统方法]捕捉返回事件按钮
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts MainPhotoActivity without finishing this activity, which therefore stays on
		// the back stack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(mContext, MainPhotoActivity.class);
			startActivity(intent);
		}
		// Returning true for every key code consumes all key presses, not just back.
		return true;
	}
}
