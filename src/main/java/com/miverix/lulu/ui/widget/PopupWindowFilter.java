/*
 * Shows a full-screen drop-down popup below an anchor view, holding either a list (position 0) or
 * a grid (any other position) fed by the caller's adapter and item listener. The constructor
 * creates the window and reads the screen size once. Each showPopupWindow inflates fresh content
 * and stores its list and grid, which noticeData later reuses to swap adapters. noticeData
 * therefore needs an earlier show. dismiss and isShowing act on the same window.
 */
package com.miverix.lulu.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.R;

public class PopupWindowFilter implements INoProguard{
    private Context mContext;
    /**
     * Screen size in pixels, read once in the constructor and used as the popup size, so later
     * rotation does not change it.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Each instance owns its window, which its dismiss() and isShowing() act on.
     */
    PopupWindow popupWindow;
    /**
     * Reassigned on every show from the inflated layout. The grid may be absent, so a non-zero
     * position needs a layout that contains it.
     */
    private ListView lv_order;
    private GridView gv_game_type;

    public PopupWindowFilter(Context mContext) {
        this.mContext = mContext;
        popupWindow = new PopupWindow(mContext);
        initScreenWidth();
    }

    private void initScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public void showPopupWindow(View mTitle, int mPosition, BaseAdapter adapter,
                                AdapterView.OnItemClickListener orderOnItemClickListener) {

        // Uses item_gridview as the default content layout.
        showPopupWindow(mTitle, mPosition, adapter, R.layout.item_gridview, orderOnItemClickListener);
    }

    public void showPopupWindow(View mTitle, int mPosition, BaseAdapter adapter,
                                int layoutId, AdapterView.OnItemClickListener orderOnItemClickListener) {
        View mContextView;
        mContextView = LayoutInflater.from(mContext).inflate(layoutId, null);
        // Clicks on the content root go to ProfileClickListener, which is given this instance.
        mContextView.setOnClickListener(new ProfileClickListener(this));
        lv_order = (ListView) mContextView.findViewById(R.id.animate_listview);
        gv_game_type = (GridView) mContextView.findViewById(R.id.gv_game_type);
        // Position 0 shows the list and hides the grid if one exists. Any other value, such as 1
        // or -1, shows the grid and hides the list.
        switch (mPosition) {
        case 0:
            if (gv_game_type != null) {
                gv_game_type.setVisibility(View.GONE);
            }
            lv_order.setVisibility(View.VISIBLE);
            lv_order.setAdapter(adapter);
            lv_order.setOnItemClickListener(orderOnItemClickListener);
            break;
        default:
            lv_order.setVisibility(View.GONE);
            gv_game_type.setVisibility(View.VISIBLE);
            gv_game_type.setAdapter(adapter);
            gv_game_type.setOnItemClickListener(orderOnItemClickListener);
            break;
        }

        // 设置out side可点
        popupWindow.setWidth(screenWidth);
        popupWindow.setHeight(screenHeight);
        popupWindow.setContentView(mContextView);
        popupWindow.setOutsideTouchable(true);
        // PopupWindow handles outside touches through its background, so a drawable is set even
        // though it draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(mTitle);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Swaps only the adapter on the views from the last show; the item listeners set there stay.
     * Before any show, lv_order is still null.
     */
    public void noticeData(BaseAdapter adapter, int position) {
        switch (position) {
        case 0:
            if (gv_game_type != null) {
                gv_game_type.setVisibility(View.GONE);
            }
            lv_order.setVisibility(View.VISIBLE);
            lv_order.setAdapter(adapter);
            break;
        default:
            lv_order.setVisibility(View.GONE);
            gv_game_type.setVisibility(View.VISIBLE);
            gv_game_type.setAdapter(adapter);
            break;
        }
    }
}
