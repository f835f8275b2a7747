/*
 * A mutable holder with one getter and setter per field, filled by whatever lists installed apps.
 * Every field starts unset: null, 0 or false.
 */
package com.miverix.lulu.bean;

import android.graphics.drawable.Drawable;

/**
 * An app installed on the device, as the app picker lists it, and whether it is picked.
 */
public class AppInfo {

    private Drawable appIcon;
    private String appLabel;
    private String pkgName;
    /**
     * versionCode starts at 0 until it is set.
     */
    private int versionCode;
    /**
     * Not picked until setSelect(true); the picker reads the state back through isSelect.
     */
    private boolean select;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
