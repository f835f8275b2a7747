package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvaro.lulu.util.DensityUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumsTypeBean;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.utils.DateUtils;

import java.util.List;

/**
 * Two-column grid of forum categories. Each cell's padding and divider depend on its position and
 * on the list size.
 */
public class MyForumAdapter extends BaseAdapter {

	public static final String TAG = MyForumAdapter.class.getSimpleName();
	List<ForumsTypeBean> forums;
	private Context context;
	private int iconSize;

	public MyForumAdapter(Context context, List<ForumsTypeBean> forums) {
		super();
		this.context = context;
		this.forums = forums;
		// The icon size is computed once as 45dp in pixels, so every bind scales icons to the same
		// density-adjusted size.
		iconSize = DensityUtils.dp2px(context, 45.0F);
	}

	@Override
	public int getCount() {
		// A null or empty list reports zero items, so the grid draws nothing instead of failing.
		return forums != null && !forums.isEmpty() ? forums.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return forums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		MyForumAdapter$MyBodyViewHolder viewHolder = null;
		ForumsTypeBean forumsTypeBean = forums.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_type_one_item, null);
			viewHolder = new MyForumAdapter$MyBodyViewHolder(this, convertView);
			// The holder is stored on the recycled view, so later binds skip inflation and view
			// lookup.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyForumAdapter$MyBodyViewHolder) convertView.getTag();
		}
		ImageLoader.display(context, forumsTypeBean.icon, viewHolder.icon, iconSize);

		viewHolder.type_name_one.setText(forumsTypeBean.name);
		viewHolder.type_topic_count_one.setText(String
				.valueOf(forumsTypeBean.threads));
		viewHolder.msg_count_one.setText(String.valueOf(forumsTypeBean.posts));
		// 需要格式化
		viewHolder.last_submit_time_one.setText(DateUtils
				.formatTime(forumsTypeBean.lasttime));

		((MyForumAdapter$MyBodyViewHolder) viewHolder).applyPadding(forumsTypeBean, position);

		return convertView;
	}
}
