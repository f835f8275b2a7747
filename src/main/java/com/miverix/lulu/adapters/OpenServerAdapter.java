/*
 * Feeds an XListView whose row 0 is an image slideshow built from the hall links and whose later
 * rows show servers through reusable OpenServerHolder objects. The adapter registers itself as the
 * list's recycler listener so it can track which holders are on screen: getView adds a holder and
 * onMovedToScrapHeap drops it. As an Observer, update receives GameInfo objects and refreshes only
 * those tracked holders whose data equals the update. The server list is kept by reference, so
 * addAll and removeAll also change the caller's list.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.holder.OpenServerHolder;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.entities.Server;
import com.miverix.lulu.util.HallUtils;
import com.miverix.lulu.widget.SlideShowView;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OpenServerAdapter extends BaseAdapter implements AbsListView.RecyclerListener, Observer {

	/**
	 * View type ids; they must stay within 0 to getViewTypeCount() - 1, which returns 2.
	 */
	private final int OPEN_SERVER_GAME_IMAGE_PAGER = 0;
	private final int OPEN_SERVER_GAME_ITEM = 1;

	private Context mContext;
	private List<Server> mListServer;
	private List<HallLink> mOpenGameLink;
	private XListView mListView;
	/**
	 * Holders whose root views are currently attached; update only touches these.
	 */
	private List<OpenServerHolder> mDisplayedHolders = new ArrayList<OpenServerHolder>();

	public OpenServerAdapter(Context ctx, XListView listView, List<Server> listServer, List<HallLink> hallLinkList) {

		mContext = ctx;
		mListView = listView;
		mListServer = listServer;
		mOpenGameLink = hallLinkList;

		// Without this registration onMovedToScrapHeap is never called, so recycled holders would
		// stay in mDisplayedHolders and keep receiving updates.
		mListView.setRecyclerListener(this);

	}

	public void addAll(List<Server> list) {

		// A null list makes this a no-op; otherwise the caller's list is changed in place and the
		// view is redrawn.
		if (mListServer != null) {
			mListServer.addAll(list);
			notifyDataSetChanged();
		}
	}

	public void removeAll() {

		if (mListServer != null) {
			mListServer.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = null;
		int type = getItemViewType(position);

		if (type == OPEN_SERVER_GAME_IMAGE_PAGER) {

			// The pager row is inflated on every call and convertView is ignored, so the slideshow
			// is rebuilt each time row 0 is bound.
			v = View.inflate(mContext, R.layout.hall_adv_view, null);
			SlideShowView ssv = (SlideShowView) v.findViewById(R.id.SlideShowViewAdv);

			List<String> listUrls = new ArrayList<String>();
			List<String> detailList = new ArrayList<String>();
			List<String> titleList = new ArrayList<String>();

			// Image and detail lists stay index-aligned with mOpenGameLink, which lets the click
			// handler map itemIndex straight back to its HallLink; the title list is passed empty.
			for (HallLink hl : mOpenGameLink) {
				listUrls.add(hl.getHall_image());
				detailList.add(hl.getHall_link());
			}

			ssv.setImageUrlList(listUrls, detailList, titleList, true);
			ssv.setOnPagerItemClickListener(new SlideShowView.IOnPagerItemClickListener() {

				@Override
				public void OnClickListener(String imageDetailUrl, int itemIndex) {
					HallLink hl = mOpenGameLink.get(itemIndex);
					HallUtils.getInstance().jumpToActivity(mContext, hl);
				}
			});
		} else {

			// Rows at position n show the server at index n of the list.
			Server data = mListServer.get(position);

			OpenServerHolder holder;
			// A recycled row is reused only if its tag really holds an OpenServerHolder; its
			// holder is then rebound to a freshly converted GameInfo.
			if (convertView != null && convertView.getTag() instanceof OpenServerHolder) {
				holder = (OpenServerHolder) convertView.getTag();

				holder.setData(GameInfo.convertToGameInfo(data), data);
			} else {
				holder = new OpenServerHolder(mContext, GameInfo.convertToGameInfo(data), data, this);

				// The root view's tag lets later getView calls and onMovedToScrapHeap find the
				// holder, while the holder's own tag keeps the Server that update passes back to
				// setData.
				holder.getRootView().setTag(holder);
				holder.setTag(data);
			}

			v = holder.getRootView();
			// The same holder can be rebound many times, so this check keeps it in the list only
			// once.
			if (!mDisplayedHolders.contains(holder)) {
				mDisplayedHolders.add(holder);
			}
		}

		return v;

	}

	@Override
	public int getCount() {
		return mListServer.size();
	}

	@Override
	public Object getItem(int position) {
		return mListServer.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 always shows the pager.
		if (position == 0) {
			return OPEN_SERVER_GAME_IMAGE_PAGER;
		} else {
			return OPEN_SERVER_GAME_ITEM;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public void onMovedToScrapHeap(View view) {

		if (view != null && view.getTag() instanceof OpenServerHolder) {
			OpenServerHolder holder = (OpenServerHolder) view.getTag();
			mDisplayedHolders.remove(holder);
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Notifications carrying anything other than a GameInfo are ignored.
		if (data == null || !(data instanceof GameInfo))
			return;
		GameInfo info = (GameInfo) data;
		for (OpenServerHolder h : mDisplayedHolders) {
			// A holder is refreshed only when its current GameInfo equals the update; its Server
			// tag is passed back unchanged.
			if (info.equals(h.getData())) {
				h.setData(info, h.getTag());
			}
		}
	}
}
