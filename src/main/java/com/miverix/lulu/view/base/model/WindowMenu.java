/*
 * A plain Serializable value for one menu entry: a string id, the text shown and an int icon, set
 * through the three-argument constructor or the setters. Being Serializable, it can travel as a
 * Bundle or Intent extra.
 */
package com.miverix.lulu.view.base.model;

import java.io.Serializable;

/**
 * 下拉/弹出菜单的一项：标识、文字、图标
 */
public class WindowMenu implements Serializable {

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
