package com.belvaro.lulu.plugin.ui;

/**
 * Runs a FrameActivity's onPrepare off the main thread when it starts loading.
 */
class StartupTask implements Runnable {

    private final FrameActivity activity;

    StartupTask(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onPrepare();
    }
}
