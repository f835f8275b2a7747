/*
 * Setters for the status bar tint by resource, color or alpha.
 */
package com.obsadex.android.artemis.app.base;

public interface ISystemBarSetter {
    void setStatusBarTintResource(int resource);

    void setStatusBarColor(int color);

    void setStatusBarAlpha(float alpha);
}
