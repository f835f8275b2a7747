/*
 * Shows a small focusable menu beside an anchor view. The content root and three entries each get
 * their own SociatyClickListener built with this filter. The window belongs to the instance and is
 * created once in the constructor, so repeated shows reuse it with freshly inflated content.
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

public class SociatyWindowFilter implements INoProguard{
    private Context mContext;
    /**
     * Each instance owns its window, which its dismiss() acts on.
     */
    PopupWindow popupWindow;

    public SociatyWindowFilter(Context mContext) {
        this.mContext = mContext;
        popupWindow = new PopupWindow(mContext);
    }

    public void showPopupWindow(View mTitle) {

        showPopupWindow(mTitle, R.layout.fragment_sociaty);
    }

    public void showPopupWindow(View mTitle, int layoutId) {
        View mContextView;
        mContextView = LayoutInflater.from(mContext).inflate(layoutId, null);
        // Clicks on the content root go to a listener of the same type as the entries.
        mContextView.setOnClickListener(new SociatyClickListener(this));
        mContextView.findViewById(R.id.tv_sociaty).setOnClickListener(new SociatyClickListener(this));
        mContextView.findViewById(R.id.tv_mm).setOnClickListener(new SociatyClickListener(this));
        mContextView.findViewById(R.id.tv_quit).setOnClickListener(new SociatyClickListener(this));

        // 设置out side可点
        popupWindow.setWidth(mTitle.getWidth() / 3);
        popupWindow.setHeight(mTitle.getHeight() * 3);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(mContextView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        
        // A width of 600 gives 300 + 150 = 450. yOff is the anchor's y in its parent, so an anchor
        // lower in its parent pushes the menu further down.
        int xOff = mTitle.getWidth() / 2 + mTitle.getWidth() / 2 / 2;
        int yOff = (int)mTitle.getY();
        popupWindow.showAsDropDown(mTitle, xOff, yOff, Gravity.RIGHT);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
