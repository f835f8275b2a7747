package com.miverix.lulu.view.base.model;

/**
 * One row of the drop-down menu (WindowFragment): an id the subscriber matches on, the label and
 * an icon resource (0 for none). Passed to the menu as JSON, so it keeps a no-argument
 * constructor and a setter for each field.
 */
public class WindowMenu {

    private String guid;
    private String text;
    private int icon;

    public WindowMenu() {
    }

    public WindowMenu(String guid, String text, int icon) {
        this.guid = guid;
        this.text = text;
        this.icon = icon;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
