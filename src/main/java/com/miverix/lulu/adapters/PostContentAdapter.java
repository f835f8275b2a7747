/*
 * Lists a post's detail and its replies: position 0 renders the Post passed to the constructor as
 * a header, and every later position renders the PostReturn at that index as a numbered reply.
 * Both row types take text and image URLs from PostUtil, show the images in a GridView whose
 * clicks open ViewPhotoActivity at the clicked index, and store the author's member id on the
 * avatar under the avatar's own id key. The adapter is itself the avatar click listener and opens
 * GuildMemberInfoActivity with that id, while the like area uses the listener given by the caller.
 */
package com.miverix.lulu.adapters;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.PostReturn;
import com.miverix.lulu.ui.guild.GuildMemberInfoActivity;
import com.miverix.lulu.ui.single.ViewPhotoActivity;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.PostUtil;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

/**
 * 帖子详情和回帖详情
 */
public class PostContentAdapter extends BaseListAdapter<PostReturn> implements View.OnClickListener{

	/**
	 * Row type ids returned by getItemViewType; VIEW_TYPE is their count.
	 */
	private final int TYPE_POST = 0;// 发帖类型
	private final int TYPE_COMMENT = 1;// 回复帖子类型

	private final int VIEW_TYPE = 2;

	private Post post;
	
	private View.OnClickListener mListener;

	public PostContentAdapter(Context context, Post post, List<PostReturn> PostReplyList,View.OnClickListener collectPostListener) {
		super(context, PostReplyList);
		this.post = post;
		this.mListener = collectPostListener;
	}

	/**
	 * 获得 指定的自定义类型
	 */
	@Override
	public int getItemViewType(int position) {
		// Only the first row is the post header.
		return position == 0 ? TYPE_POST : TYPE_COMMENT;
	}

	/**
	 * 获得自定义类型的数量
	 */
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public View bindView(final int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);
		// Fetched for every position, including 0, so the reply list must hold an entry at index 0
		// even though the header row reads from post instead.
		PostReturn model = getList().get(position);

		// 帖子数据
		if (type == TYPE_POST) {

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_post_info_header, parent, false);
			}

			CircularImageView image = ViewHolder.get(convertView, R.id.post_info_author_icon);
			// An empty photo or the value "0" both mean the author has no photo.
			if (TextUtils.isEmpty(post.getMember_photo()) || post.getMember_photo().equals("0")) {
				image.setImageResource(R.drawable.user_default_avatar);
			} else {
				ImageLoader.getInstance().displayImage(post.getMember_photo(), image, LuluApplication.getImgDisplay());
			}
			// Keyed by the view's id so onClick can read the member id back with
			// v.getTag(v.getId()).
			image.setTag(image.getId(),post.getPost_author_id());
			image.setOnClickListener(this);
			
			TextView tv_name = ViewHolder.get(convertView, R.id.post_reply_info_tv_nickname);
			// 用户昵称
			tv_name.setText(post.getPost_author_nick_name());

			// 来源
			TextView tvPostFrom = ViewHolder.get(convertView, R.id.post_info_tv_from);
			// A null source shows just the "来自" prefix.
			tvPostFrom.setText("来自" + (post.getPost_from() == null ? "" : post.getPost_from()));

			TextView tv_index = ViewHolder.get(convertView, R.id.post_info_tv_post_time);
			if (!TextUtils.isEmpty(post.getPost_time())) {
				tv_index.setText(DateUtils.GetTimestampByDate(post.getPost_time()));
			}

			TextView tv_content = ViewHolder.get(convertView, R.id.post_info_post_content);

			// 帖子内容
			CharSequence content = post.getPost_content();

			// Pinned posts (post_top "1") whose game id is set and is neither "-1" nor "0" are
			// shown as HTML with clickable links; every other case uses PostUtil's parsed text.
			// For example, top "1" with game id "12" uses HTML, and top "1" with game id "0" uses
			// parsed text.
			if (post.getPost_top() != null && post.getPost_top().equals("1")) {
				// 为固定帖子
				if (post.getPost_game_id() == null) {
					content = parseContent(post);
				} else {
					if (post.getPost_game_id().equals("-1") || post.getPost_game_id().equals("0")) {

						content = parseContent(post);
					} else {

						tv_content.setMovementMethod(LinkMovementMethod.getInstance());
						content = Html.fromHtml(post.getPost_content(), null, null);

					}
				}
			} else {
				content = parseContent(post);
			}

			tv_content.setText(content);

			TextView tv_title = ViewHolder.get(convertView, R.id.post_info_tv_post_title);

			// 帖子标题
			tv_title.setText(post.getPost_title());

			// 帖子图片
			final List<String> imageList = parseImageList(post);

			// A new image adapter is built on every bind.
			PostImageAdapter imageAdapter = new PostImageAdapter(mContext, imageList);
			GridView gridView = ViewHolder.get(convertView, R.id.post_info_post_img);

			// The grid is hidden when the parsed list is null or empty.
			if (imageList != null && imageList.size() > 0) {
				gridView.setVisibility(View.VISIBLE);
				gridView.setAdapter(imageAdapter);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The full URL list and the clicked index go to ViewPhotoActivity so it
						// opens at the tapped image.
						Intent intent = ViewPhotoActivity.getIntent(mContext);
						intent.putExtras(ViewPhotoActivity.getBundle(imageList, position));
						mContext.startActivity(intent);
					}
				});
			} else {
				gridView.setVisibility(View.GONE);
			}

			// 回帖总数
			TextView tvReturnCount = ViewHolder.get(convertView, R.id.post_info_reply_count);

			// An empty reply count is shown as 0.
			if (TextUtils.isEmpty(post.getPost_return_count())) {
				tvReturnCount.setText("评论[0]");
			} else {
				tvReturnCount.setText("评论[" + post.getPost_return_count() + "]");
			}

			//点赞
			TextView tvCollectCount = ViewHolder.get(convertView, R.id.post_info_collect_post_count);
			
			// An empty like count shows "点赞[0]"; otherwise is_like 0 shows "点赞[n]" and any other
			// value shows "已赞[n]".
			if (TextUtils.isEmpty(post.getPost_like())) {
				tvCollectCount.setText("点赞[0]");
			} else {
				
				if(post.getIs_like() == 0){
					tvCollectCount.setText("点赞[" + post.getPost_like() + "]");
				}else{
					tvCollectCount.setText("已赞[" + post.getPost_like() + "]");
				}
			}
			
			LinearLayout layoutCollectPost = ViewHolder.get(convertView, R.id.post_info_collect_post);
			// The like area gets a click listener only when the caller supplied one.
			if(mListener != null) layoutCollectPost.setOnClickListener(mListener);
			
		} else {// 回帖数据

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_reply_list, parent, false);
			}

			CircularImageView iv_avatar = ViewHolder.get(convertView, R.id.post_info_author_icon);
			// Same rule as the header: empty or "0" means no photo.
			if (TextUtils.isEmpty(model.getReturn_member_photo())||model.getReturn_member_photo().equals("0")) {
				iv_avatar.setImageResource(R.drawable.default_avatar);
			} else {
				ImageLoader.getInstance().displayImage(model.getReturn_member_photo(), iv_avatar, LuluApplication.getImgDisplay());
			}
			
			// Stored under the view's id key, like the header avatar, so one onClick serves both
			// row types.
			iv_avatar.setTag(iv_avatar.getId(),model.getReturn_member_id());
			iv_avatar.setOnClickListener(this);

			// 回帖索引
			TextView tv_index = ViewHolder.get(convertView, R.id.post_reply_reply_index);
			// The floor label uses the adapter position directly, so the row at position 1 reads
			// "[1楼]".
			tv_index.setText("[" + position + "楼" + "]");

			// 回帖内容
			TextView tv_content = ViewHolder.get(convertView, R.id.post_reply_reply_content);
			tv_content.setText(parseContent(model));

			// 回帖时间
			TextView tv_post_time = ViewHolder.get(convertView, R.id.post_reply_reply_time);
			// Reply times go through GetTimestamp, while the header uses GetTimestampByDate.
			tv_post_time.setText(DateUtils.GetTimestamp(model.getReturn_time()));

			// 回帖用户名
			TextView tv_name = ViewHolder.get(convertView, R.id.post_reply_tv_nickname);
			tv_name.setText(model.getReturn_member_name());

			// 解析Image串
			final List<String> imageList = parseImageList(model);

			PostImageAdapter imageAdapter = new PostImageAdapter(mContext, imageList);
			GridView gridReplyImages = ViewHolder.get(convertView, R.id.post_reply_info_post_img);

			if (imageList != null && imageList.size() > 0) {
				gridReplyImages.setVisibility(View.VISIBLE);
				gridReplyImages.setAdapter(imageAdapter);
				
				gridReplyImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Intent intent = ViewPhotoActivity.getIntent(mContext);
						intent.putExtras(ViewPhotoActivity.getBundle(imageList, position));
						mContext.startActivity(intent);
					}
				});
				
			} else {
				gridReplyImages.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	// 解析文本中所有图像
	private List<String> parseImageList(Post post) {
		// The Post overloads read post_content and the PostReturn overloads read return_content;
		// each pair returns the same image list and text split.
		return PostUtil.getInstance().getImageList(post.getPost_content());
	}

	// 解析文本
	private String parseContent(Post post) {
		return PostUtil.getInstance().getContent(post.getPost_content());
	}

	// 解析文本中所有图像
	private List<String> parseImageList(PostReturn postreturn) {
		return PostUtil.getInstance().getImageList(postreturn.getReturn_content());
	}

	// 解析文本
	private String parseContent(PostReturn postreturn) {
		return PostUtil.getInstance().getContent(postreturn.getReturn_content());
	}

	@SuppressLint("InlinedApi")
	private ImageView addImageView() {
		ImageView iv = new ImageView(mContext);
		iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return iv;
	}

	@Override
	public void onClick(View v) {
		// Reads the member id stored under the clicked view's id in bindView and passes it as the
		// "member_id" extra.
		String id = v.getTag(v.getId()).toString();
		Intent intent = new Intent(mContext,GuildMemberInfoActivity.class);
		Bundle extras  = new Bundle();
		extras.putString("member_id", id);
		intent.putExtras(extras);
		mContext.startActivity(intent);
	}
}
