package com.belvaro.lulu.plugin.ui;

/**
 * What a FrameActivity screen provides: it builds its views in initView, before loading starts.
 */
public interface ActivityCallback {
    void initView();
}
