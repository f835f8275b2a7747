package com.miverix.lulu.ui.aty.my;

/**
 * The reply to taking back the raise of the news item MyCollectDetailActivity shows.
 */
class CancelRaiseCallback extends RaiseCallbackSimple {

    CancelRaiseCallback(MyCollectDetailActivity activity) {
        super(activity, false);
    }
}
