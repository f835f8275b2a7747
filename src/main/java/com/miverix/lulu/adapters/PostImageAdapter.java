/*
 * Grid cells that load each image URL into an ImageView through Universal Image Loader, or show a
 * local placeholder when the URL is empty. The ImageView is cached as the row's plain tag, and the
 * URL is stored separately under a keyed tag.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;

import java.util.List;

public class PostImageAdapter extends BaseListAdapter<String> {

	public PostImageAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		
		String url = list.get(position);
		
		ImageView postImage = null;

		// The ImageView is looked up once per inflated cell and then reused from the plain tag.
		if (convertView == null) {
			
			convertView = mInflater.inflate(R.layout.item_post_image, parent,false);
			postImage = (ImageView) convertView.findViewById(R.id.post_info_img);
			convertView.setTag(postImage);
			
		} else {
			postImage = (ImageView) convertView.getTag();
		}

		// Empty URLs show the local gallery placeholder.
		if (!TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().displayImage(url, postImage, LuluApplication.getImgDisplay());
		} else {
			postImage.setImageResource(R.drawable.signin_local_gallry);
		}

		// The keyed tag does not overwrite the plain tag that holds the ImageView, so both are
		// kept.
		convertView.setTag(convertView.getId(), url);

		return convertView;
	}
}
