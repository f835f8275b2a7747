/*
 * Binds each User to a row, reusing recycled views and caching child lookups through ViewHolder.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.User;

import java.util.List;

/**
 * List adapter for floating contact rows: each User is shown by its photo and nick name.
 */
public class FloatContactAdapter extends BaseListAdapter<User> {

	public FloatContactAdapter(Context context, List<User> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		User user = getList().get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_floating_row_group, parent, false);
		}
		ImageView avatar = ViewHolder.get(convertView, R.id.avatar);
		// The shared options show the default avatar while the photo loads and when it fails.
		ImageLoader.getInstance().displayImage(user.getPhoto(), avatar, LuluApplication.getImgDisplay());
		TextView name = ViewHolder.get(convertView, R.id.name);
		name.setText(user.getNick());
		return convertView;
	}
}
