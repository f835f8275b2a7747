package com.miverix.lulu.util;

import com.miverix.lulu.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * How the older lists load avatars: cached, with the default avatar while loading and on failure.
 */
public class ImageLoadOptions {

	public static DisplayImageOptions getOptions() {
		return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar).cacheInMemory(true).cacheOnDisk(true).build();
	}
}
