/*
 * Entry screen of the photo picker: it shows an album grid, a popup offering camera, all albums
 * and cancel, and takes photos through the camera app. initPopupAndGrid runs on every resume and
 * builds a new popup and a freshly loaded AlbumAdapter each time. openCamera records the target
 * file in cameraFile, and onActivityResult adds the captured image to the shared SelectedPhotos
 * list. cameraFile is saved and restored through the instance state so a pending capture survives
 * the activity being recreated.
 */
package com.miverix.lulu.ui.widget.photopick.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvaro.lulu.util.image.BitmapUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.widget.photopick.util.ActivityHelper;
import com.miverix.lulu.ui.widget.photopick.util.FileUtils;
import com.miverix.lulu.ui.widget.photopick.util.PhotoItem;
import com.miverix.lulu.ui.widget.photopick.util.SelectedPhotos;

import java.io.File;

/**
 * 图片文件夹
 * 
 */
public class MainPhotoActivity extends Activity {

	/**
	 * Static so other classes can use it; it is decoded again from a drawable on every onCreate.
	 */
	public static Bitmap defaultBitmap;
    private GridView gridView;
    PopupWindow popupWindow = null;
    View rootView;

    LinearLayout popupContent;
    AlbumAdapter albumAdapter;
	
	/**
	 * Path of a capture that has been started but not yet handled; it is non-null only between
	 * openCamera and a successful result.
	 */
	private File cameraFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the pending capture path written by onSaveInstanceState under the same
		// "cameraFile" key.
		if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
			cameraFile = new File(savedInstanceState.getString("cameraFile"));
		}
        ActivityHelper.setup(this);
		defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.button_background);
   		rootView = getLayoutInflater().inflate(R.layout.activity_lulu_image, null);
		setContentView(rootView);
        ButterKnife.inject(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
    	// Runs on every resume, including the return from the camera, so the grid's adapter is
    	// rebuilt and reloaded each time.
    	initPopupAndGrid();
	}
	
	public void initPopupAndGrid() {
		// 相册
		TextView albumTextView = (TextView) rootView.findViewById(R.id.photo_album_tv);
		albumTextView.setOnClickListener(new OpenPopupListener(this));

		// 相册弹窗
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.activity_lulu_popup_dialog, null);
    	popupContent = (LinearLayout) view.findViewById(R.id.photo_content_ll);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// A background drawable is set so that, together with focusable and outside-touchable, a
		// touch outside the popup dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		Button photoButton = (Button) view.findViewById(R.id.photo_btn);
		Button albumButton = (Button)view.findViewById(R.id.photo_album_btn);
		Button cancelButton = (Button)view.findViewById(R.id.photo_cancel_btn);
		
		// Tapping the popup's surrounding area or the cancel button both dismiss the popup.
		parent.setOnClickListener(new PopupDismissListener(this));
		photoButton.setOnClickListener(new CameraClickListener(this));
		albumButton.setOnClickListener(new AllAlbumsClickListener(this));
		cancelButton.setOnClickListener(new PopupDismissListener(this));
		
		// 相册列表
    	gridView = (GridView) findViewById(R.id.photo_gridview_gv);
    	// A zero colour is fully transparent, so no highlight is drawn on touched grid items.
    	gridView.setSelector(new ColorDrawable(0));
        albumAdapter = new AlbumAdapter(this, this);
		albumAdapter.load();
		gridView.setAdapter(albumAdapter);
    	gridView.setOnItemClickListener(new ItemClickListener(this));
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (cameraFile != null) {
			outState.putString("cameraFile", cameraFile.getPath());
		}
	}

	public void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Named from the current time in milliseconds, so each capture gets a new file in the
		// image directory.
		cameraFile = new File(FileUtils.getImageDir(), System.currentTimeMillis() + ".jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		// Request code 1 is the only case handled in onActivityResult.
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// The photo is added only when fewer than 9 are already selected and the camera
			// reported success; with 9 selected the capture is not added. The bitmap is loaded
			// through getScaledBitmap with 800 by 800, while the item keeps the full file path.
			if (SelectedPhotos.photos.size() < 9 && resultCode == Activity.RESULT_OK) {
			    Bitmap bitmap = BitmapUtils.getScaledBitmap(cameraFile.getPath(), 800, 800);
                PhotoItem photoItem = new PhotoItem();
                photoItem.setPath(cameraFile.getPath());
                photoItem.setBitmap(bitmap);
			    SelectedPhotos.photos.add(photoItem);
			    // Cleared after use so the handled capture is not saved into the instance state
			    // again; on a cancelled result it is kept.
			    cameraFile = null;
			}
			break;
		default:
			break;
		}
	}
	

}
