/*
 * Renders Post items as rows with the author photo, title, date and content text. bindView
 * inflates guild_post_item only when nothing is being recycled, then fetches the four views
 * through ViewHolder and fills each from the post at that position. Each view is written on every
 * bind, either with data or with a fallback, so a recycled row does not show values from its
 * previous post.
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
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.StringUtils;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class GameBarPostListAdapter extends BaseListAdapter<Post> {

	public GameBarPostListAdapter(Context context, List<Post> list) {
		super(context, list);
	}
	
	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		
		// The position must be a valid index in getList().
		Post model = getList().get(position);
		
		if(convertView == null){
			
			convertView = mInflater.inflate(R.layout.guild_post_item, parent, false);
			
		}
		
		CircularImageView user_photo = ViewHolder.get(convertView, R.id.guild_post_info_author_icon);
		
		TextView tvTitle = ViewHolder.get(convertView, R.id.guild_post_tv_title);
		
		TextView tvDate = ViewHolder.get(convertView, R.id.guild_post_tv_date);
		
		TextView tvContent = ViewHolder.get(convertView, R.id.guild_post_tv_desc);
		
		// Without a photo URL the default avatar resource is shown, which replaces any photo left
		// from a recycled row.
		if(!TextUtils.isEmpty(model.getAuthor_photo())){
			
			ImageLoader.getInstance().displayImage(model.getAuthor_photo(), user_photo,LuluApplication.getImgDisplay());
			
		}else{
			
			user_photo.setImageResource(R.drawable.user_default_avatar);
			
		}
		
		// The date is written only when a post time exists. Otherwise it is cleared, so a recycled
		// row does not keep its earlier date text.
		if(!TextUtils.isEmpty(model.getPost_time())){
			
			tvDate.setText(DateUtils.ConvertDataByTimestamp(model.getPost_time()));
			
		}else{
			
			tvDate.setText("");
			
		}
		
		tvTitle.setText(model.getPost_title());
		
		tvContent.setText(StringUtils.replaceBlank(model.getPost_content()));
		
		return convertView;
		
	}

}
