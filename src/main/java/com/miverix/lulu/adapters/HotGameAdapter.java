/*
 * Binds a list of games to an XListView in which row 0 is an image slideshow built from hall links
 * and every other row is a HotGameHolder for one game. getView creates or reuses holders and
 * records each bound one in mDisplayedHolders. onMovedToScrapHeap drops a holder when its row is
 * recycled; it is wired up because the constructor registers the adapter as the list's
 * RecyclerListener. As an Observer, update pushes a changed GameInfo into every displayed holder
 * whose data equals it, so visible rows redraw without rebinding the whole list.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.holder.HotGameHolder;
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

/**
 * Implementation of {@link BaseAdapter} to bind games to {@link XListView}.<br>
 * As an {@link Observer} it is notified of {@link GameInfo} changes and
 * redraws the displayed holders if needed.
 */
public class HotGameAdapter extends BaseAdapter implements AbsListView.RecyclerListener, Observer {

    /**
     * Android requires item view types to lie in the range 0 to getViewTypeCount() - 1, so these
     * values must stay 0 and 1 while getViewTypeCount returns 2.
     */
    private final int ADV = 0;
    private final int ITEM = 1;

    /**
     * The caller's list object is kept as is, and addAll and removeAll change it in place.
     */
    private List<Game> mGameList;

    /** List of holders which are currently displayed by AbsListView. */
    private ArrayList<HotGameHolder> mDisplayedHolders = new ArrayList<HotGameHolder>();

    private List<HallLink> mHallLinkList;
    private XListView mListView;

    private Context mContext;

    /**
     * listView must be non-null, because the adapter registers itself as its recycler listener
     * here; without that registration, mDisplayedHolders would only ever grow.
     */
    public HotGameAdapter(Context ctx, XListView listView, List<Game> gameList,
            List<HallLink> hallLinkList) {
        mContext = ctx;
        this.mListView = listView;
        this.mGameList = gameList;
        this.mHallLinkList = hallLinkList;
        mListView.setRecyclerListener(this);
    }

    /**
     * Does nothing when the adapter was built with a null list; otherwise it appends and triggers
     * a rebind of the visible rows.
     */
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

    @Override
    public int getCount() {
        // Unlike addAll and removeAll, there is no null check here, so the list must be non-null
        // once the view asks for its size; row 0 is counted even though it shows the slideshow
        // instead of a game.
        return mGameList.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;// 此处可以根据实际情况来设置
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ADV : ITEM;
    }

    @Override
    public Object getItem(int position) {
        return mGameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // The view passes a convertView of the same view type, so a recycled view reaching this
        // branch is already a slideshow layout.
        if (getItemViewType(position) == ADV) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.hall_adv_view, null);
            }
            SlideShowView ssv = (SlideShowView) convertView.findViewById(R.id.SlideShowViewAdv);

            // urls and details are parallel lists, so slide i corresponds to mHallLinkList index
            // i, which the click handler relies on.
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
                    // The clicked slide index maps straight back to its hall link, and navigation
                    // is delegated to HallUtils with that link.
                    HallLink hl = mHallLinkList.get(itemIndex);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", hl.getHall_link_name());
                    bundle.putString("url", hl.getHall_link());
                    HallUtils.getInstance().jumpToActivity(mContext, hl);
                }
            });
            view = convertView;
        } else {
            HotGameHolder holder;
            // A holder is reused only when the recycled view carries one in its tag; otherwise a
            // new holder is built and tagged so that reuse and onMovedToScrapHeap can find it
            // later.
            if (convertView == null || !(convertView.getTag() instanceof HotGameHolder)) {
                holder = new HotGameHolder(mContext,
                        GameInfo.convertToGameInfo(mGameList.get(position)),
                        this);
                holder.getRootView().setTag(holder);
            } else {
                holder = (HotGameHolder) convertView.getTag();
                holder.setData(GameInfo.convertToGameInfo(mGameList.get(position)));
            }
            view = holder.getRootView();
            // The holder is registered as displayed, so update can reach it until
            // onMovedToScrapHeap removes it.
            mDisplayedHolders.add(holder);
        }

        return view;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        if (view != null) {
            if (view.getTag() instanceof HotGameHolder) {
                // ArrayList.remove with an object removes the first entry equal to it.
                mDisplayedHolders.remove((HotGameHolder) view.getTag());
            }
        }
    }

    /** Listens changes in data objects and redraws them if needed. */
    @Override
    public void update(Observable observable, Object data) {
        // Matching relies on GameInfo.equals: each displayed holder whose current data equals the
        // incoming info is given that info to redraw.
        if (data != null && data instanceof GameInfo) {
            GameInfo info = (GameInfo) data;
            for (HotGameHolder holder : mDisplayedHolders) {
                if (info.equals(holder.getData())) {
                    holder.setData(info);// 更新数据
                }
            }
        }
    }
}
