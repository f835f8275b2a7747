/*
 * Background task that writes a JPEG thumbnail of an image into the image directory from PathUtil
 * and hands the resulting File to a callback. doInBackground ignores its params and works from the
 * constructor's path. onPostExecute, which AsyncTask runs on the main thread, calls the callback
 * only for a non-null file. When the source cannot be decoded, a bundled default image is written
 * instead.
 */
package com.yl.imsdk.client.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.yl.imsdk.R;
import com.yl.imsdk.client.utils.IMImageUtil;
import com.yl.imsdk.client.utils.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakeThumbnailTask
  extends AsyncTask<Object, Void, File>{
    private final static String TAG = TakeThumbnailTask.class.getSimpleName();

	private String sourceFilePath;
	private ITaskCallBack<File> callback;
	private Context activity;

	public TakeThumbnailTask(Context activity, String sourceFilePath,
			ITaskCallBack<File> callback) {
		this.sourceFilePath = sourceFilePath;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	protected File doInBackground(Object... params) {
		return generateImageThumbnail(sourceFilePath);
	}

	@Override
	protected void onPostExecute(File result) {
		super.onPostExecute(result);
		// generateImageThumbnail returns null when writing the thumbnail fails.
		if (callback != null && result != null) {
			callback.call(result);
		}
	}

	private File generateImageThumbnail(String src) {
		File file = new File(PathUtil.getInstance().getImagePath(), "th"
				+ System.currentTimeMillis());

		FileOutputStream fos = null;
		Bitmap bitmap = null;
		try {
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}

			bitmap = IMImageUtil.getImageThumbnail(src, 400);
			if (bitmap == null) {
				Log.d(TAG, "problem load image thumbnail bitmap,use default icon");
				// The Context is needed only here, to load the fallback resource.
				bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.default_image);
			}
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception drops the file reference, so the caller never receives a partly
			// written file.
			file = null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Recycled after compress has finished writing, so the bitmap's memory is freed on
			// success and failure alike.
			if (bitmap != null) {
				bitmap.recycle();
			}
		}

		return file;
	}

	/**
	 * Single-method callback; this task uses it to deliver the thumbnail file on the main thread.
	 */
	public interface ITaskCallBack<T> {
		public void call(T data);
	}
}
