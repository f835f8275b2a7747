package com.miverix.lulu.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumsTypeBean;

class MyForumAdapter$MyBodyViewHolder {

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

	final MyForumAdapter forumAdapter;

	/**
	 * Even positions are the left column and get 20 px of right padding. Odd positions are the
	 * right column and get 20 px of left padding. Together these form the gap between columns.
	 */
	public void applyPadding(ForumsTypeBean forumsTypeBean, int position) {

		switch (position % 2) {
		case 0:
			type_one.setPadding(0, 0, 20, 0);
			break;
		case 1:
			type_one.setPadding(20, 0, 0, 0);
		default:
			break;
		}

		// Divider visibility is set on every bind because the view may be recycled from a position
		// where it was hidden.
		hideIfLastInRow(position, view);
	}

	// Hides the divider for items in the last row of the two-column layout.
	private void hideIfLastInRow(int position, View view) {
		// With 6 items, positions 4 and 5 hide the divider. With 5 items, only position 4 does.
		if (forumAdapter.forums.size() % 2 == 0) {
			if (position + 2 >= forumAdapter.forums.size()) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		} else {
			if (position + 1 >= forumAdapter.forums.size()) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	public MyForumAdapter$MyBodyViewHolder(MyForumAdapter forumAdapter, View view) {
		this.forumAdapter = forumAdapter;
		ButterKnife.inject(this, view);
	}
}
