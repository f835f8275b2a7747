/*
 * Shows a full-width drop-down grid of NewsType entries under an anchor and forwards the tapped
 * entry to an optional PopSearchListen. Each instance keeps one PopupWindow, and every
 * showPopupWindow call inflates new content and a new adapter into it. Tapping an entry does not
 * close the window, so the caller closes it through dismiss().
 */
package com.miverix.lulu.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NewsType;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.view.widget.adapter.NewsWindowAdapter;

import java.util.List;

public class NewsWindowFilter {

	/**
	 * Each instance owns its window, which its dismiss() acts on.
	 */
	private PopupWindow popupWindow;
	private Context mContext;
	private DisplayMetrics metric;
	private GameUtils utils;
	private NewsWindowAdapter mAdapter;
	
	
	private PopSearchListen popSearchListen;
	
	public void setPopSearchListen(PopSearchListen popSearchListen){
		this.popSearchListen = popSearchListen;
	}
	

	/**
	 * The context must be an Activity, since it is cast to one to read the display metrics.
	 */
	public NewsWindowFilter(Context ctx) {
		mContext = ctx;
		popupWindow = new PopupWindow(mContext);
		metric = new DisplayMetrics();
		utils = new GameUtils(ctx);
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);

	}
	
	
	
	public void showPopupWindow(View anchor, List<NewsType> list) {
		showPopupWindow(anchor, R.layout.view_search_game, list);
	}

	public void showPopupWindow(View anchor, int popupwindow,
			List<NewsType> list) {

		final View contentView = LayoutInflater.from(mContext).inflate(popupwindow,
				null);
		GridView linearLayout = (GridView) contentView
				.findViewById(R.id.search_Content_Ll);

		mAdapter = new NewsWindowAdapter(mContext, list);
		linearLayout.setAdapter(mAdapter);
		// popSearchListen is read at tap time, so it can be set or replaced after the window is
		// shown. With no listener set, taps do nothing.
		linearLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NewsType searchKeyModel = mAdapter.getItem(position);
				if(popSearchListen != null){
					popSearchListen.PopSearchContent(searchKeyModel);
				}
			}
		});

		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(contentView);
		// Together with the non-null background drawable, this lets a touch outside the window
		// close it. Being focusable also lets the window take key input such as back.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(anchor);

	}

	public void dismiss() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	public static interface PopSearchListen{
		public void PopSearchContent(NewsType searchKeyModel);
	}
}
