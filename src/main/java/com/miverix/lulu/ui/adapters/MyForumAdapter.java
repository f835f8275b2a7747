/*
 * Shows forum categories as list rows, each with an icon, name, thread count, post count and
 * formatted last-activity time. getView inflates a row once, keeps its injected holder in the
 * view's tag, and rebinds every field on each call so recycled rows never keep another item's
 * values. The holder then sets padding from the position's parity and divider visibility from the
 * position and the adapter's list size, which it reads through its back-reference to the adapter,
 * so both depend on the same list that getCount reports.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

public class MyForumAdapter extends BaseAdapter {

	public static final String TAG = MyForumAdapter.class.getSimpleName();
	List<ForumsTypeBean> forums;
	private Context context;
	private int iconSize;

	public MyForumAdapter(Context context, List<ForumsTypeBean> forums) {
		super();
		this.context = context;
		this.forums = forums;
		// Icon edge in pixels, converted once from 45dp so ImageLoader can size each row's image
		// without repeating the density conversion.
		iconSize = DensityUtils.dp2px(context, 45.0F);
	}

	@Override
	public int getCount() {
		// A null or empty list yields zero rows; getItem and getView still read the list directly.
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

		MyBodyViewHolder viewHolder = null;
		ForumsTypeBean forumsTypeBean = forums.get(position);
		// A row is inflated only when there is no view to reuse; the holder stored in the tag lets
		// later calls skip the id lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_type_one_item, null);
			viewHolder = new MyBodyViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyBodyViewHolder) convertView.getTag();
		}
		ImageLoader.display(context, forumsTypeBean.icon, viewHolder.icon, iconSize);

		viewHolder.type_name_one.setText(forumsTypeBean.name);
		viewHolder.type_topic_count_one.setText(String
				.valueOf(forumsTypeBean.threads));
		viewHolder.msg_count_one.setText(String.valueOf(forumsTypeBean.posts));
		// 需要格式化
		viewHolder.last_submit_time_one.setText(DateUtils
				.formatTime(forumsTypeBean.lasttime));

		// Padding and divider visibility are set on every bind, in both states, so a recycled row
		// never carries over the previous position's layout.
		viewHolder.applyPadding(forumsTypeBean, position);

		return convertView;
	}

	static class MyBodyViewHolder {

		@InjectView(R.id.type_one)
		public LinearLayout type_one;

		@InjectView(R.id.type_icon_iv)
		public ImageView icon;

		@InjectView(R.id.type_name_one)
		public TextView type_name_one;

		@InjectView(R.id.type_topic_count_one)
		public TextView type_topic_count_one;

		@InjectView(R.id.msg_count_one)
		public TextView msg_count_one;

		@InjectView(R.id.last_submit_time_one)
		public TextView last_submit_time_one;

		@InjectView(R.id.below_line)
		public View view;

		/**
		 * Back-reference used only to read the adapter's current list size when deciding divider
		 * visibility.
		 */
		final MyForumAdapter forumAdapter;

		public void applyPadding(ForumsTypeBean forumsTypeBean, int position) {

			// Even positions pad 20 pixels on the right and odd ones 20 on the left, e.g. position
			// 3 gives 3 % 2 = 1 and a left padding of 20.
			switch (position % 2) {
			case 0:
				type_one.setPadding(0, 0, 20, 0);
				break;
			case 1:
				type_one.setPadding(20, 0, 0, 0);
			default:
				break;
			}

			hideIfLastInRow(position, view);
		}

		// Hides the divider for items in the last row of the two-column layout.
		private void hideIfLastInRow(int position, View view) {
			// With an even count the last two positions lose the divider: for 6 forums, positions
			// 4 and 5 satisfy position + 2 >= 6, while position 3 gives 5 < 6 and keeps it.
			if (forumAdapter.forums.size() % 2 == 0) {
				if (position + 2 >= forumAdapter.forums.size()) {
					view.setVisibility(View.GONE);
				} else {
					view.setVisibility(View.VISIBLE);
				}
			} else {
				// With an odd count only the final position does: for 5 forums, position 4 gives 5
				// >= 5 and hides it, while position 3 gives 4 < 5 and keeps it.
				if (position + 1 >= forumAdapter.forums.size()) {
					view.setVisibility(View.GONE);
				} else {
					view.setVisibility(View.VISIBLE);
				}
			}
		}

		public MyBodyViewHolder(MyForumAdapter forumAdapter, View view) {
			this.forumAdapter = forumAdapter;
			// Injection runs after the back-reference is stored; applyPadding later needs both the
			// injected views and forumAdapter.forums.
			ButterKnife.inject(this, view);
		}
	}
}
