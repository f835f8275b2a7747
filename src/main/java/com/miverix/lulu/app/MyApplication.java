package com.miverix.lulu.app;

import android.app.Application;

/**
 * The Application class of old version B. The running program's manifest names DragonApp, so
 * this one is never created; the old screens cast getApplication() to it.
 */
public class MyApplication extends Application {
}
