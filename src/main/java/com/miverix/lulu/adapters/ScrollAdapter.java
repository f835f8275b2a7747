/*
 * Abstract list adapter whose position 0 is a SlideShowView banner built from hallLinkList; every
 * other position is handed to the subclass through getChildView. getCount uses the size of list,
 * so the banner takes the place of list's first element. Tapping a banner page maps the page index
 * back to hallLinkList and passes that link to HallUtils.jumpToActivity.
 */
package com.miverix.lulu.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miverix.lulu.R;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.util.HallUtils;
import com.miverix.lulu.widget.SlideShowView;

import java.util.ArrayList;
import java.util.List;

public abstract class ScrollAdapter<E> extends BaseAdapter {
	protected LayoutInflater mInflater;
	private List<E> list;
	protected Context context;
	protected List<HallLink> hallLinkList;
	/**
	 * getItemViewType returns exactly these two values, which is why VIEW_TYPE_COUNT is 2.
	 */
	public static final int TYPE_HALLLINK = 0;
	public static final int TYPE_OBJECT = 1;
	public static final int VIEW_TYPE_COUNT = 2;

	public ScrollAdapter(Context context, List<E> list,
			List<HallLink> hallLinkList) {
		this.context = context;
		this.hallLinkList = hallLinkList;
		this.list = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		switch (type) {
		case TYPE_HALLLINK:
			// The banner row is inflated fresh on every call and convertView is ignored, hence the
			// ViewHolder lint suppression.
			convertView = mInflater.inflate(R.layout.hall_adv_view, parent,
					false);
			SlideShowView ssv = (SlideShowView) convertView
					.findViewById(R.id.SlideShowViewAdv);
			List<String> listUrls = new ArrayList<String>();
			List<String> detailList = new ArrayList<String>();
			List<String> titleList = new ArrayList<String>();
			// The three lists are built in step, so index i in each refers to the same HallLink;
			// the click handler relies on that to look up hallLinkList by itemIndex.
			for (HallLink hl : hallLinkList) {
				listUrls.add(hl.getHall_image());
				detailList.add(hl.getHall_link());
				titleList.add(hl.getHall_link_name());
			}
			ssv.setImageUrlList(listUrls, detailList, titleList, true);
			ssv.setOnPagerItemClickListener(new SlideShowView.IOnPagerItemClickListener() {
				@Override
				public void OnClickListener(String imageDetailUrl, int itemIndex) {
					// The field is read when the click happens, so a page index refers to whatever
					// list hallLinkList holds at that moment.
					HallLink hl = hallLinkList.get(itemIndex);
					HallUtils.getInstance().jumpToActivity(context, hl);
				}
			});
			break;

		case TYPE_OBJECT:
			convertView = getChildView(position, convertView, parent);
			break;
		}

		return convertView;
	}

	protected abstract View getChildView(int position, View convertView,
			ViewGroup parent);

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable across changes to the data.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		int type = TYPE_OBJECT;
		// For example, position 0 gives TYPE_HALLLINK and position 3 gives TYPE_OBJECT.
		if (position == 0) {
			type = TYPE_HALLLINK;
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

}
