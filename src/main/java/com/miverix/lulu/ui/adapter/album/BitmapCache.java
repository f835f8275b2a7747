/*
 * Keeps decoded bitmaps in a process-wide map of soft references, keyed by a local file path or
 * else a URL, and decodes image files at reduced size. getCachedBitmap and loadImage both choose
 * the key the same way, preferring the path over the URL. loadImage blanks the ImageView and
 * passes the work to a LoadTask on a fixed thread pool, together with this cache, the view and the
 * caller's callback. decodeSampledBitmap shrinks a file so that neither side exceeds 256 pixels.
 * The map is static, so every instance shares it, and getInstance returns one lazily created
 * instance.
 */
package com.miverix.lulu.ui.adapter.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.prinetra.im.utils.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCache extends Activity {

	/**
	 * The runtime may clear soft references under memory pressure, so a key can stay in the map
	 * while its get() returns null.
	 */
	private static HashMap<String, SoftReference<Bitmap>> softCache = new HashMap<String, SoftReference<Bitmap>>();
	private static BitmapCache instance = null;

	public Handler handler = new Handler();
	public final String tag = getClass().getSimpleName();
	int cpuCount = Runtime.getRuntime().availableProcessors();
	/**
	 * The pool has one thread more than the processor count; for example, 4 cores give 5 threads.
	 */
	ExecutorService executor = Executors.newFixedThreadPool(cpuCount + 1);

	private Logger logger = Logger.getLogger(BitmapCache.class);

	public static interface LoadCallback {
		void onLoaded(ImageView view, Bitmap bitmap, Object... params);
	}

	private BitmapCache() {
		super();
	}

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	/**
	 * Empty keys and null bitmaps are ignored, and an existing entry for the same key is replaced.
	 */
	void cacheBitmap(String key, Bitmap bitmap) {
		if (!TextUtils.isEmpty(key) && bitmap != null) {
			softCache.put(key, new SoftReference<Bitmap>(bitmap));
		}
	}

	public Bitmap getCachedBitmap(String filePath2, String fileUrl) {

		final String url;
		Bitmap refer = null;

		try {
			// Returns null when both inputs are empty, when the chosen key was never cached, or
			// when its bitmap has been reclaimed.
			if (!TextUtils.isEmpty(filePath2) || !TextUtils.isEmpty(fileUrl)) {
				if (!TextUtils.isEmpty(filePath2)) {
					url = filePath2;
				} else if (TextUtils.isEmpty(fileUrl)) {
					return null;
				} else {
					url = fileUrl;
				}

				if (softCache.containsKey(url)) {
					refer = softCache.get(url).get();
				}
			}
		} catch (Exception e) {
			logger.d(e.getMessage());
			// Any exception during lookup, such as a null map value, is logged and treated as a
			// cache miss.
			return null;
		}

		return refer;
	}

	public void loadImage(ImageView imgV, String filePath2, String fileUrl, LoadCallback callback) {

		final String url;
		boolean fromFilePath;
		try {

			if (TextUtils.isEmpty(filePath2) && TextUtils.isEmpty(fileUrl)) {
				return;
			}

			if (!TextUtils.isEmpty(filePath2)) {
				fromFilePath = true;
				url = filePath2;
			} else if (!TextUtils.isEmpty(fileUrl)) {
				fromFilePath = false;
				url = fileUrl;
			} else {
				return;
			}

			// The view is cleared before the task is queued, so it does not keep showing its
			// previous image while this one loads.
			imgV.setImageBitmap(null);
			// The task gets both raw inputs, the chosen key and whether that key is a file path.
			LoadTask task = new LoadTask(this, fromFilePath, filePath2, fileUrl, url, callback, imgV);

			executor.execute(task);
		} catch (Exception e) {
			logger.d(e.getMessage());
		}
	}

	/**
	 * 读取图片到内存，并减小其分辨率，使宽高都不超过256
	 * 
	 * @param filePath
	 *            文件路径
	 */
	public Bitmap decodeSampledBitmap(String filePath) throws IOException {
		// SCALE is the power of two by which both sides are divided.
		int SCALE = 0;
		BitmapFactory.Options opts = null;
		Bitmap bitmap = null;
		BufferedInputStream fis = null;

		try {
			fis = new BufferedInputStream(new FileInputStream(new File(
					filePath)));

			opts = new BitmapFactory.Options();
			// The first pass reads only the dimensions into outWidth and outHeight, without
			// allocating pixels.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(fis, null, opts);
			fis.close();

			// 取使宽高都不超过256的最小的2的幂作为缩放系数
			while (opts.outWidth >> SCALE > 256
					|| opts.outHeight >> SCALE > 256) {
				// Each step halves both sides. A 1000x600 image stops at SCALE 2 (250x150),
				// because 500 is still over 256.
				SCALE++;
			}

			// The bounds pass consumed the first stream, so the file is opened again for the real
			// decode.
			fis = new BufferedInputStream(new FileInputStream(new File(
					filePath)));
			// inSampleSize is 2^SCALE, for example 4 when SCALE is 2. An image already within
			// 256x256 keeps SCALE 0 and decodes at full size.
			opts.inSampleSize = (int) Math.pow(2d, SCALE);
			opts.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(fis, null, opts);

		} catch (Exception e) {
			// Failures are only logged, so a missing or unreadable file gives null. Only the close
			// in finally can throw IOException.
			logger.d(e.getMessage());
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
		return bitmap;
	}

}
