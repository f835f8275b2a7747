package com.miverix.lulu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Picture helpers of the older screens.
 */
public class PhotoUtil {

	/** The picture the bytes hold, or null when there are none. */
	public static Bitmap Bytes2Bimap(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
