/*
 * Enumerates four modes, PostThread, MainThread, BackgroundThread and Async, with no behavior
 * attached.
 */
package com.obsadex.android.artemis.event;

public enum ThreadMode {

    PostThread,

    MainThread,

    BackgroundThread,

    Async;
}
