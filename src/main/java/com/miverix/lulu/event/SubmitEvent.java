/*
 * Event carrying a WindowMenu by reference, set at construction and replaceable with
 * setWindowMenu.
 */
package com.miverix.lulu.event;

import com.miverix.lulu.view.base.model.WindowMenu;

public class SubmitEvent {

    private WindowMenu windowMenu;

    public SubmitEvent(WindowMenu windowMenu) {
        this.windowMenu = windowMenu;
    }

    public WindowMenu getWindowMenu() {
        return windowMenu;
    }

    public void setWindowMenu(WindowMenu windowMenu) {
        this.windowMenu = windowMenu;
    }
}
