package com.miverix.lulu.ui.single;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Lets the user pick a picture from the gallery and hands it back as JPEG bytes under "img"
 * (result code 1), scaled to the asked "width" and "height" (an avatar's 200 by 200 when none is
 * asked). Backing out hands back nothing.
 */
public class TakePhotoActivity extends Activity {

	public static final int RESULT_PHOTO = 1;
	private static final int PICK = 1;
	private static final int AVATAR_SIZE = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, PICK);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
			finish();
			return;
		}
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			Bitmap picked = BitmapFactory.decodeStream(in);
			in.close();
			int width = getIntent().getIntExtra("width", AVATAR_SIZE);
			int height = getIntent().getIntExtra("height", AVATAR_SIZE);
			Bitmap scaled = Bitmap.createScaledBitmap(picked, width, height, true);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
			setResult(RESULT_PHOTO, new Intent().putExtra("img", out.toByteArray()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}
}
