package com.miverix.lulu.ui.base;

/**
 * Tints the system bars of a screen that draws under them.
 */
public interface SystemBarCallback {

    void setTintResource(int color);

    void setTintColor(int color);

    void setTintAlpha(float alpha);
}
