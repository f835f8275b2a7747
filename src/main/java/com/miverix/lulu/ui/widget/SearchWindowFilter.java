/*
 * Shows a full-screen, focusable search popup over an anchor view. Each show inflates the layout,
 * keeps the keyword field and search container, and hooks listeners to the root, a return button,
 * text changes and three tabs. jumtToSearchResult starts the given activity with the current
 * keyword under "key" and then dismisses, so it relies on a prior show having set etKey. The
 * static getHeight reads the status bar height by reflection and returns 0 on any failure.
 */
package com.miverix.lulu.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.utils.ActivityLauncher;

import java.lang.reflect.Field;

public class SearchWindowFilter implements INoProguard{
    private Context mContext;
    private int screenWidth;
    private int screenHeight;
    /**
     * Each instance owns its window, which its dismiss() acts on.
     */
    PopupWindow popupWindow;
    LinearLayout ll_search;
    /**
     * Set by each show; the listeners created there read it through this instance.
     */
    EditText etKey;

    /**
     * showPopupWindow casts this context to Activity, so it must be one.
     */
    public SearchWindowFilter(Context mContext) {
        this.mContext = mContext;
        popupWindow = new PopupWindow(mContext);
        initScreenWidth();
    }

    private void initScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public void showPopupWindow(View mTitle) {

        // Uses activity_see_photo as the default content layout.
        showPopupWindow(mTitle, R.layout.activity_see_photo);
    }

    public void showPopupWindow(View mTitle, int layoutId) {
        View mContextView;
        Rect frame = new Rect();
        mContextView = LayoutInflater.from(mContext).inflate(layoutId, null);
        mContextView.setOnClickListener(new NeedFlushReceiver(this));
        etKey = (EditText) mContextView.findViewById(R.id.et_baoquan_keyword);
        mContextView.findViewById(R.id.rl_return).setOnClickListener(new AvatarHandler(this));
        ll_search = (LinearLayout) mContextView.findViewById(R.id.ll_search);
        etKey.addTextChangedListener(new NickTextWatcher(this));
        mContextView.findViewById(R.id.tv_person).setOnClickListener(new DelayedInitTask(this));
        mContextView.findViewById(R.id.tv_community).setOnClickListener(new SaveClickCallback(this));
        mContextView.findViewById(R.id.tv_item).setOnClickListener(new BirthPickedCallback(this));

        // 设置out side可点
        popupWindow.setWidth(screenWidth );
        popupWindow.setHeight(screenHeight );
        // Focus lets the keyword field receive keyboard input inside the popup.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(mContextView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ((Activity) mContext).getWindow().getDecorView()
            .getWindowVisibleDisplayFrame(frame);
        // Shifts the window right by the anchor's x and up by its height, so it covers the anchor.
        // An anchor at x 40 with height 120 moves the window 40 right and 120 up.
        popupWindow.showAsDropDown(mTitle, (int) mTitle.getX(), -mTitle.getHeight());
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Package-visible for the tab listeners. It reads the keyword at call time, so text typed
     * after the show is included.
     */
    final void jumtToSearchResult(Class<?> to) {
        Bundle bundle = new Bundle();
        bundle.putString("key", etKey.getText().toString());
        ActivityLauncher.start(mContext, to, bundle);
        dismiss();
    }

    /**
     * Looks up the internal status_bar_height dimension id by reflection and resolves it to
     * pixels. Any exception is printed and leaves 0.
     */
    public static int getHeight(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field value is a resource id; it is parsed from its string form into an int.
            int rId = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(rId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return result;
    }
}
