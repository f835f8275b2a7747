package com.belvaro.lulu.plugin.ui;

import android.os.Handler;

/**
 * The main-thread handler FrameActivity screens share.
 */
class BaseClickHolder extends Handler {
}
