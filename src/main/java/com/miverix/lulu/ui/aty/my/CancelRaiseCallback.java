package com.miverix.lulu.ui.aty.my;

/**
 * The reply to taking back the raise of MyCollectDetailActivity's item.
 */
class CancelRaiseCallback extends RaiseCallbackSimple {

    CancelRaiseCallback(MyCollectDetailActivity activity) {
        super(activity, false);
    }
}
