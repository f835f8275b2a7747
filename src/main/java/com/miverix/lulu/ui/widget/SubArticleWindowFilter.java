/*
 * Shows a focusable popup listing forum types from the list given at construction. It is a third
 * of the screen wide, as tall as its content, and placed near the top of the window. Each show
 * inflates a new layout and builds a new adapter over the same list, so changes to that list
 * appear on the next show. Item clicks go to SubArticleItemClickListener with this instance.
 */
package com.miverix.lulu.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumTypeBean;
import com.miverix.lulu.ui.adapters.SubArticleTypeAdapter;

import java.util.List;

public class SubArticleWindowFilter implements INoProguard{
	Context mContext;
	int fid;
	private ListView mListView;
	/**
	 * Each instance owns its window, which its dismiss() acts on.
	 */
	private PopupWindow popupWindow;
	private int screenWidth;
	/**
	 * Held by reference, so edits by the caller reach later adapters.
	 */
	private List<ForumTypeBean> mList;
	SubArticleTypeAdapter mAdapter;
	
	public SubArticleWindowFilter(Context context, int fid, List<ForumTypeBean> mList){
		this.mContext = context;
		this.fid = fid;
		this.mList = mList;
        popupWindow = new PopupWindow(mContext);
        initScreenWidth();
	}

    private void initScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        // Read once, so the width and x offset use the size at construction.
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }
    
    public void showPopupWindow(View mTitle) {

        showPopupWindow(mTitle, R.layout.item_sub_article);
    }

    public void showPopupWindow(View mTitle, int layoutId) {
        View mContextView;
        mContextView = LayoutInflater.from(mContext).inflate(layoutId, null);
        mListView = (ListView) mContextView.findViewById(R.id.listview);
        // A new adapter each show, wrapping the same list.
        mAdapter = new SubArticleTypeAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new SubArticleItemClickListener(this));

        // 设置out side可点
        popupWindow.setWidth(screenWidth / 3);
        // WRAP_CONTENT lets the height follow the number of rows.
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(mContextView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 125 pixels below the anchor's y in its parent: y 80 gives 205.
        int yoff = (int)mTitle.getY() + 125;
        // With Gravity.TOP and no horizontal gravity, x counts from the left edge. On a 1080 px
        // screen the window starts at 360 and is 360 wide, filling the middle third.
        popupWindow.showAtLocation(mTitle, Gravity.TOP, screenWidth / 3, yoff);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
