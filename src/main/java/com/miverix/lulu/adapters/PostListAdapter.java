/*
 * Binds each post to a row of item_my_post showing the author's avatar and nickname, title,
 * formatted time, body text, source, a grid of post images and like and comment counters. The body
 * takes one of two paths: pinned posts (post_top "1") tied to a game id other than "0" are
 * rendered as HTML with clickable links, while all others go through PostUtil, which extracts the
 * plain text and, separately, the image URLs from the same content. Tapping an image opens
 * ViewPhotoActivity for that image. Rows are recycled, so each field gets a value on every bind,
 * including blank fallbacks, to clear what a previous post left behind.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ui.single.ViewPhotoActivity;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.PostUtil;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class PostListAdapter extends BaseListAdapter<Post> {

	public PostListAdapter(Context context, List<Post> list,
			View.OnClickListener listener) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		final Post post = getList().get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_post, parent,
					false);
		}
		CircularImageView userPhoto = ViewHolder.get(convertView,
				R.id.post_info_owner_icon);
		// An empty or null photo URL falls back to the bundled default avatar; the else branch
		// also replaces any image a recycled row showed for another member.
		if (!TextUtils.isEmpty(post.getMember_photo())) {
			ImageLoader.getInstance().displayImage(post.getMember_photo(),
					userPhoto, LuluApplication.getImgDisplay());
		} else {
			userPhoto.setImageResource(R.drawable.user_default_avatar);
		}

		TextView tvAuthorNickName = ViewHolder.get(convertView,
				R.id.post_info_tv_nickname);
		// A nickname of "0" is treated the same as a missing one and shows as blank.
		if (TextUtils.isEmpty(post.getMember_nick_name())
				|| post.getMember_nick_name().equals("0")) {
			tvAuthorNickName.setText("");
		} else {
			tvAuthorNickName.setText(post.getMember_nick_name());
		}

		TextView tv_title = ViewHolder.get(convertView,
				R.id.post_info_tv_post_title);
		tv_title.setText(post.getPost_title());

		TextView tv_date = ViewHolder
				.get(convertView, R.id.post_info_tv_post_time);
		// post_time is handed to DateUtils as a timestamp string; an empty value shows as blank
		// instead of being converted.
		if (!TextUtils.isEmpty(post.getPost_time())) {
			tv_date.setText(DateUtils.ConvertDataByTimestamp(post
					.getPost_time()));
		} else {
			tv_date.setText("");
		}

		TextView tv_content = ViewHolder.get(convertView,
				R.id.post_info_post_content);
		CharSequence content = post.getPost_content();
		// The null checks come before equals so neither call runs on null. For example, post_top
		// "1" with game id "12" takes the HTML path, but post_top "1" with game id "0" takes the
		// splitting path.
		if (post.getPost_top() != null && post.getPost_top().equals("1")
				&& post.getPost_game_id() != null
				&& !post.getPost_game_id().equals("0")) {
			// 这个情况有链接，不需要手动分割了
			tv_content.setMovementMethod(LinkMovementMethod.getInstance());
			// With a null image getter and tag handler, fromHtml yields no inline images; links
			// become spans that the LinkMovementMethod set above makes tappable.
			content = Html.fromHtml(post.getPost_content(), null, null);
		} else {// 需要分割
			// parseContent returns only the text part; the images from the same content are shown
			// in the grid below.
			content = parseContent(post);
		}
		tv_content.setText(content);
		TextView tvPostFrom = ViewHolder.get(convertView,
				R.id.post_info_tv_from);
		if (!TextUtils.isEmpty(post.getPost_from())) {
			// The source is shown after the "来自" ("from") prefix, or blank when empty.
			tvPostFrom.setText("来自  " + post.getPost_from());
		} else {
			tvPostFrom.setText("");
		}

		// 显示帖子图片
		final List<String> imageList = parseImageList(post);
		// The image adapter is built on every bind but attached to the grid only when there is at
		// least one image.
		PostImageAdapter imageAdapter = new PostImageAdapter(mContext,
				imageList);
		RelativeLayout imgLayout = ViewHolder.get(convertView,
				R.id.post_info_post_img);
		GridView horizontalListView = ViewHolder.get(convertView,
				R.id.my_post_post_img);

		// A null or empty image list hides both the surrounding layout and the grid.
		if (imageList != null && imageList.size() > 0) {
			horizontalListView.setVisibility(View.VISIBLE);
			horizontalListView.setAdapter(imageAdapter);
			horizontalListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							Intent intent = new Intent(mContext,
									ViewPhotoActivity.class);
							Bundle bundle = new Bundle();
							// "src" is the tag stored on the tapped cell under the cell's own view
							// id.
							bundle.putString("src", view.getTag(view.getId())
									.toString());
							// url_array holds only the tapped image, so the viewer receives a
							// one-element array.
							bundle.putStringArray("url_array",
									new String[] { imageList.get(position) });
							intent.putExtras(bundle);
							mContext.startActivity(intent);
						}
					});
			imgLayout.setVisibility(View.VISIBLE);
		} else {
			imgLayout.setVisibility(View.GONE);
			horizontalListView.setVisibility(View.GONE);
		}

		TextView tvReplyCount = ViewHolder.get(convertView,
				R.id.my_post_good_count); // 点赞
		// Despite its name, tvReplyCount shows the like count: "已赞" (liked) when is_like is 1,
		// otherwise "点赞" (like), followed by the count in brackets.
		if (post.getIs_like() == 1) {
			tvReplyCount.setText("已赞[" + post.getPost_like() + "]");
		} else {
			tvReplyCount.setText("点赞[" + post.getPost_like() + "]");
		}
		TextView tvGoodCount = ViewHolder.get(convertView,
				R.id.my_post_reply_count); // 评论
		// An empty reply count shows as "评论[0]" rather than empty brackets.
		if (TextUtils.isEmpty(post.getPost_return_count())) {
			tvGoodCount.setText("评论[0]");
		} else {
			tvGoodCount.setText("评论[" + post.getPost_return_count() + "]");
		}
		return convertView;
	}

	/**
	 * parseContent and parseImageList both pass the raw post content to the PostUtil singleton,
	 * one for the text and one for the image URLs.
	 */
	private String parseContent(Post post) {
		return PostUtil.getInstance().getContent(post.getPost_content());
	}

	private List<String> parseImageList(Post post) {
		return PostUtil.getInstance().getImageList(post.getPost_content());
	}
}
