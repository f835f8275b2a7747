package com.miverix.lulu.services;

import android.view.View;

import ui.Window;

/**
 * A tap on the float ball opens the menu window in its place; the menu's close button folds the
 * menu back into the ball.
 */
public class BallViewListener implements View.OnClickListener {

    private final FloatWindowService service;

    public BallViewListener(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Window menu = service.getWindow(101);
        if (menu != null && menu.visibility == Window.VISIBILITY_VISIBLE) {
            service.hide(101);
            service.show(100);
        } else {
            service.hide(100);
            service.show(101);
        }
    }
}
