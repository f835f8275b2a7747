package com.miverix.lulu.ui.fwindow;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import standout.StandOutWindow;

/**
 * The float window service of the old versions, on the StandOut windows: data sent to a window
 * (sendData) reaches handleCommand, and a tap on the view given to setFloatViewListener reaches
 * its listener.
 */
public abstract class ZhaizjOutWindow extends StandOutWindow {

    /** Where the screenshots taken over a game are kept. */
    public static final String SCREENSHOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/lulu/screenshots/";

    private View floatView;
    private View.OnClickListener floatViewListener;

    public int getThemeStyle() {
        return 0;
    }

    public void handleCommand(int id, int requestCode, Bundle data, Class<? extends ZhaizjOutWindow> fromCls, int fromId) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReceiveData(int id, int requestCode, Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
        handleCommand(id, requestCode, data, (Class<? extends ZhaizjOutWindow>) fromCls, fromId);
    }

    /** view is a window's frame: a tap on that window (one that its body moves) is a click. */
    public void setFloatViewListener(View view, View.OnClickListener listener) {
        this.floatView = view;
        this.floatViewListener = listener;
    }

    @Override
    public void onSingleTap(int id) {
        super.onSingleTap(id);
        if (floatViewListener != null && floatView == getWindow(id)) {
            floatViewListener.onClick(floatView);
        }
    }
}
