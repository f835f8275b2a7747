package com.belvaro.lulu.plugin.ui;

/**
 * The presenter a FrameActivity screen keeps; it holds the screen it was made for.
 */
class TypeTwoHandler {

    final FrameActivity activity;

    TypeTwoHandler(FrameActivity activity) {
        this.activity = activity;
    }
}
