/*
 * List adapter that shows an advert slideshow built from mHallLinkList at position 0 and, at every
 * other position, a game row drawn by an ExpertGameHolder from the Game at that index. It also
 * acts as an Observer. When a GameInfo is published, each holder currently on screen whose data
 * equals it is given the new info. mDisplayedHolders tracks those holders: it grows on every bind
 * and shrinks when the list view moves a row to its scrap heap. The shrinking works because the
 * constructor registers the adapter as the list's RecyclerListener.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.holder.ExpertGameHolder;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.util.HallUtils;
import com.miverix.lulu.widget.SlideShowView;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ExpectGameAdapter extends BaseAdapter implements AbsListView.RecyclerListener,
		Observer {
	private final int ADV = 0;
	private final int ITEM = 1;
	private Context mContext;
	private XListView mListView;
	private List<Game> mGameList;
	private List<HallLink> mHallLinkList;
	/**
	 * Holders bound to rows on screen, searched by update to find rows to refresh.
	 */
	private ArrayList<ExpertGameHolder> mDisplayedHolders = new ArrayList<ExpertGameHolder>();

	public ExpectGameAdapter(Context ctx, XListView listView,
			List<Game> gameList, List<HallLink> hallLinkList) {
		this.mContext = ctx;
		this.mListView = listView;
		this.mGameList = gameList;
		this.mHallLinkList = hallLinkList;
		// Registering here makes onMovedToScrapHeap fire, which keeps recycled rows out of
		// mDisplayedHolders.
		this.mListView.setRecyclerListener(this);
	}

	public void addAll(List<Game> list) {
		if (mGameList != null) {
			mGameList.addAll(list);
			notifyDataSetChanged();
		}
	}

	public void removeAll() {
		if (mGameList != null) {
			mGameList.clear();
			notifyDataSetChanged();
		}
	}

	public int getCount() {
		// The count is the game list size, with position 0 always drawn as the advert.
		return mGameList.size();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return (position == 0) ? ADV : ITEM;
	}

	public Object getItem(int position) {
		return mGameList.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (getItemViewType(position) == ADV) {
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.hall_adv_view,
						null);
			}
			SlideShowView ssv = (SlideShowView) convertView
					.findViewById(R.id.SlideShowViewAdv);
			// The URL lists are rebuilt from mHallLinkList on each bind; the titles are passed as
			// an empty list.
			List<String> listUrls = new ArrayList<String>();
			List<String> detailList = new ArrayList<String>();
			List<String> titleList = new ArrayList<String>();

			for (HallLink hl : mHallLinkList) {
				listUrls.add(hl.getHall_image());
				detailList.add(hl.getHall_link());
			}
			ssv.setImageUrlList(listUrls, detailList, titleList, true);
			ssv.setOnPagerItemClickListener(new SlideShowView.IOnPagerItemClickListener() {

				@Override
				public void OnClickListener(String imageDetailUrl, int itemIndex) {
					// itemIndex indexes mHallLinkList directly, matching the order in which the
					// URLs were added above; HallUtils handles the jump using the whole HallLink.
					HallLink hl = mHallLinkList.get(itemIndex);
					Bundle bundle = new Bundle();
					bundle.putString("title", hl.getHall_link_name());
					bundle.putString("url", hl.getHall_link());
					HallUtils.getInstance().jumpToActivity(mContext, hl);
				}
			});
			return convertView;
		} else {
			ExpertGameHolder holder = null;
			// Only a view whose tag is an ExpertGameHolder is reused; any other recycled view gets
			// a fresh holder.
			if (convertView != null && convertView.getTag() instanceof ExpertGameHolder) {
				holder = (ExpertGameHolder) convertView.getTag();
				holder.setData(GameInfo.convertToGameInfo((mGameList.get(position))));
			} else {
				holder = new ExpertGameHolder(mContext, GameInfo.convertToGameInfo((mGameList.get(position))), this);
				// The holder is tagged on its root view so later reuse and onMovedToScrapHeap can
				// find it.
				holder.getRootView().setTag(holder);
			}

			convertView = holder.getRootView();

			// Every bind records the holder, so update can reach it until its row is scrapped.
			mDisplayedHolders.add(holder);

			return convertView;
		}
	}

	@Override
	public void onMovedToScrapHeap(View view) {
		if (view != null && view.getTag() instanceof ExpertGameHolder) {
			this.mDisplayedHolders.remove((ExpertGameHolder) view.getTag());
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Ignores notifications whose payload is not a GameInfo.
		if (data == null || !(data instanceof GameInfo))
			return;

		GameInfo info = (GameInfo) data;

		for (ExpertGameHolder holder : mDisplayedHolders) {
			// Matching relies on GameInfo.equals; each displayed holder with equal data is rebound
			// to the new info.
			if (info.equals(holder.getData())){
				holder.setData(info);
			}
		}
	}

}
