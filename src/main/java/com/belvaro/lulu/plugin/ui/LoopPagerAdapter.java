package com.belvaro.lulu.plugin.ui;

/**
 * The presenter FrameActivity.initPresenter makes for a screen.
 */
class LoopPagerAdapter extends TypeTwoHandler {

    LoopPagerAdapter(FrameActivity activity) {
        super(activity);
    }
}
