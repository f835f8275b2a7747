/*
 * Shows the user's games through MyGameHolder views and pushes live GameInfo updates into the rows
 * on screen. It registers itself as the list's RecyclerListener, so holders moved to the scrap
 * heap leave mDisplayedHolders. It is also an Observer, so update() can refresh any displayed
 * holder whose data equals an incoming GameInfo.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.miverix.lulu.adapters.holder.MyGameHolder;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyGameAdapter extends BaseAdapter implements
		AbsListView.RecyclerListener, Observer {

	private Context mContext;

	private XListView mListView;

	private List<Game> mGameList;

	/**
	 * Holders handed out by getView and not yet scrapped. update() walks only this list.
	 */
	private ArrayList<MyGameHolder> mDisplayedHolders = new ArrayList<MyGameHolder>();

	public MyGameAdapter(Context ctx, XListView listView, List<Game> gameList) {
		this.mContext = ctx;
		this.mListView = listView;
		this.mGameList = gameList;
		// Registration happens in the constructor, so the list view must be non-null.
		this.mListView.setRecyclerListener(this);
	}

	public int getGameListCount() {
		return mGameList != null ? mGameList.size() : 0;
	}

	/**
	 * Appends and refreshes; it does nothing when the backing list is null.
	 */
	public void addAll(List<Game> list) {

		if (this.mGameList != null) {
			this.mGameList.addAll(list);
			notifyDataSetChanged();
		}
	}

	public void removeAll() {
		if (this.mGameList != null) {
			this.mGameList.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mGameList == null ? 0 : mGameList.size();
	}

	@Override
	public Object getItem(int position) {
		return mGameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGameHolder viewHolder = null;
		View item = null;
		// A view whose tag is a MyGameHolder is reused by giving it freshly converted data.
		// Otherwise a new holder is built and stored as its root view's tag, so later calls can
		// reuse it.
		if (convertView != null && convertView.getTag() instanceof MyGameHolder) {
			viewHolder = (MyGameHolder) convertView.getTag();
			viewHolder
					.setData(GameInfo.convertToGameInfo(mGameList.get(position),0));
		} else {
			viewHolder = new MyGameHolder(mContext, GameInfo.convertToGameInfo(mGameList
					.get(position), 0), this);
			viewHolder.getRootView().setTag(viewHolder);
		}
		item = viewHolder.getRootView();
		mDisplayedHolders.add(viewHolder);
		return item;
	}

	@Override
	public void onMovedToScrapHeap(View view) {
		if (view != null && view.getTag() instanceof MyGameHolder) {
			mDisplayedHolders.remove((MyGameHolder) view.getTag());
		}
	}

	@Override
	public void update(Observable observable, Object data) {

		if (data != null && data instanceof GameInfo) {
			GameInfo data2listitem = (GameInfo) data;
			for (MyGameHolder holder : mDisplayedHolders) {
				// Matching uses GameInfo.equals, so that type's equality rule decides which rows
				// are refreshed.
				if (data2listitem.equals(holder.getData())) {
					holder.setData(data2listitem);
				}
			}
		}
	}

}
