/*
 * Shows a small focusable menu beside an anchor view with four entries, each wired to
 * ReplyClickListener with its own code (0, 1, 3, 2 in layout order). The window is a static field
 * shared by every instance, and each context constructor replaces it. The no-arg constructor keeps
 * the latest window, so its dismiss closes that window, but it has no context for showing.
 */
package com.miverix.lulu.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.R;

public class SeeArticleWindowFilter implements INoProguard{
    private Context mContext;
    private static PopupWindow popupWindow;

    public SeeArticleWindowFilter(Context mContext) {
        this.mContext = mContext;
        popupWindow = new PopupWindow(mContext);
    }

    public SeeArticleWindowFilter() {
    }

    public void showPopupWindow(View mTitle) {

        showPopupWindow(mTitle, R.layout.fragment_see_article);
    }

    public void showPopupWindow(View mTitle, int layoutId) {
        View mContextView;
        mContextView = LayoutInflater.from(mContext).inflate(layoutId, null);
        mContextView.findViewById(R.id.tv_change_profile).setOnClickListener(new ReplyClickListener(this, 0));
        mContextView.findViewById(R.id.tv_check_pwd).setOnClickListener(new ReplyClickListener(this, 1));
        mContextView.findViewById(R.id.tv_change_pwd).setOnClickListener(new ReplyClickListener(this, 3));
        mContextView.findViewById(R.id.tv_change_activity).setOnClickListener(new ReplyClickListener(this, 2));

        // 设置out side可点
        popupWindow.setWidth(mTitle.getWidth() / 2);
        popupWindow.setHeight(mTitle.getHeight() * 3 - 10);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(mContextView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        
        // Integer division: a width of 600 gives 300 + 150 = 450.
        int xOff = mTitle.getWidth() / 2 + mTitle.getWidth() / 2 / 2;
        int yOff = (int)mTitle.getY();
        // showAsDropDown with a gravity argument needs API 19 or later.
        popupWindow.showAsDropDown(mTitle, xOff, yOff, Gravity.RIGHT);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
