/*
 * Shows a full-screen drop-down grid of SearchTypeModel entries with a close row, and forwards the
 * tapped entry to an optional PopSearchListen. Each instance reuses one PopupWindow, and every
 * showPopupWindow call inflates new content and a new adapter into it. backgroundAlpha and the
 * dismiss listener class dim and restore the activity window. searchCommunityList supplies a fixed
 * set of labels.
 */
package com.miverix.lulu.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.SearchTypeModel;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.view.widget.adapter.GameWindowAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchGameWindowFilter {

	/**
	 * Each instance owns its window, which its dismiss() acts on.
	 */
	private PopupWindow popupWindow;
	private Context mContext;
	private DisplayMetrics metric;
	private GameUtils utils;
	private GameWindowAdapter mAdapter;
	
	
	private PopSearchListen popSearchListen;
	
	public void setPopSearchListen(PopSearchListen popSearchListen){
		this.popSearchListen = popSearchListen;
	}
	

	/**
	 * The context must be an Activity, because both this constructor and backgroundAlpha cast it.
	 */
	public SearchGameWindowFilter(Context ctx) {
		mContext = ctx;
		popupWindow = new PopupWindow(mContext);
		metric = new DisplayMetrics();
		utils = new GameUtils(ctx);
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
	}
	
	
	
	public void showPopupWindow(View anchor, List<SearchTypeModel> list) {
		showPopupWindow(anchor, R.layout.view_search_game, list);
	}
	
	
	/**
	 * 设置添加屏幕的背景透明度
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha)
	{
	    // The new alpha takes effect only when the attributes are passed back to setAttributes.
	    // For example, 0.5f makes the activity window half transparent and 1f restores it.
	    WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
	    lp.alpha = bgAlpha; //0.0-1.0
	    ((Activity)mContext).getWindow().setAttributes(lp);
	}

	public void showPopupWindow(View anchor, int popupwindow,
			List<SearchTypeModel> list) {

		final View contentView = LayoutInflater.from(mContext).inflate(popupwindow,
				null);
		GridView linearLayout = (GridView) contentView
				.findViewById(R.id.search_Content_Ll);
		//返回
		LinearLayout close_ll = (LinearLayout) contentView.findViewById(R.id.close_ll);
		// The close row is the only tap here that dismisses the window; choosing a grid item
		// leaves it open.
		close_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		mAdapter = new GameWindowAdapter(mContext, list);
		linearLayout.setAdapter(mAdapter);
		// The listener is read at tap time, so without one set, taps are ignored.
		linearLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SearchTypeModel searchKeyModel = mAdapter.getItem(position);
				if(popSearchListen != null){
					popSearchListen.PopSearchContent(searchKeyModel);
				}
			}
		});

		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// With MATCH_PARENT height, the popup takes full height rather than wrapping the grid.
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(contentView);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(anchor);

	}



	class poponDismissListener implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			// Sets alpha back to 1 so the activity window is fully opaque again once the popup
			// closes.
			backgroundAlpha(1f);
		}

	}

	public void dismiss() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**特定搜索列表
	 * @return
	 */
	public static List<String> searchCommunityList(){
		// Builds a new list on each call, so a caller can change it without affecting later calls.
		// The five labels keep this order.
		List<String> list = new ArrayList<String>();
		list.add("游戏视频");
		list.add("游戏攻略");
		list.add("美女图片");
		list.add("活动中心");
		list.add("搞笑八卦");
		return list;
	}
	
	
	public static interface PopSearchListen{
		public void PopSearchContent(SearchTypeModel searchTypeModel);
	}
}
