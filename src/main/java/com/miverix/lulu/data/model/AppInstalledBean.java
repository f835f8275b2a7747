package com.miverix.lulu.data.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.miverix.lulu.tools.GameUtils;

import java.util.List;

/**
 * An app installed on the device: its label, package name, version code and icon.
 */
public class AppInstalledBean {

    String appLabel;

    String pkgName;

    String versionCode;

    Drawable appIcon;

    /**
     * The installed non-system apps, as GameUtils.queryAppInfo lists them.
     */
    public static List<AppInstalledBean> getInstalledApps(Context context) {
        return GameUtils.queryAppInfo(context);
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    /** The label, under the name the launch buttons read it by. */
    public String getAppname() {
        return appLabel;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /** The package name, under the name the launch buttons read it by. */
    public String getPname() {
        return pkgName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }
}
