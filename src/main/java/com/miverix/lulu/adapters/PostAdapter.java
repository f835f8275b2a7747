/*
 * Binds Post entries to rows of item_post_list, caching the row's views in a ViewHolder stored as
 * the row tag. Each row shows the title, a converted post time, the content with blanks replaced,
 * and the author avatar loaded through Universal Image Loader with the application's display
 * options.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.StringUtils;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class PostAdapter extends BaseListAdapter<Post> {

	public PostAdapter(Context context, List<Post> mList) {
		super(context, mList);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {

		Post post = getList().get(position);
		ViewHolder holder = null;

		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// from their tag.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.item_post_list, parent, false);
			holder = new ViewHolder();

			holder.postOwnerIcon = (CircularImageView) convertView.findViewById(R.id.post_info_owner_icon);
			holder.tvPostDesc = (TextView) convertView.findViewById(R.id.post_tv_desc);
			holder.tvPostTitle = (TextView) convertView.findViewById(R.id.post_tv_title);
			holder.tvPostTime = (TextView) convertView.findViewById(R.id.post_tv_date);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Resetting to the default avatar first keeps a recycled row from showing the previous
		// post's photo when this post has none or while loading.
		holder.postOwnerIcon.setImageResource(R.drawable.default_avatar);

		// An empty photo does not clear the tag: a recycled row tagged "a.png" bound to a post
		// with photo "" keeps that tag, the equality check below fails, and the default avatar
		// stays.
		if (!TextUtils.isEmpty(post.getAuthor_photo())) {
			holder.postOwnerIcon.setTag(post.getAuthor_photo());
		}

		if (holder.postOwnerIcon.getTag() != null && holder.postOwnerIcon.getTag().equals(post.getAuthor_photo())) {
			ImageLoader.getInstance().displayImage(post.getAuthor_photo(), holder.postOwnerIcon, LuluApplication.getImgDisplay());
		}

		holder.tvPostTitle.setText(post.getPost_title());
		holder.tvPostTime.setText(DateUtils.ConvertDataByTimestamp(post.getPost_time()));
		holder.tvPostDesc.setText(StringUtils.replaceBlank(post.getPost_content()));

		return convertView;
	}

	/**
	 * Per-row cache of the four views that bindView fills.
	 */
	private class ViewHolder {
		private CircularImageView postOwnerIcon;
		private TextView tvPostDesc;
		private TextView tvPostTitle;
		private TextView tvPostTime;
	}

}
