package com.miverix.lulu.ui.aty.mutual;

/**
 * The reply to taking back the raise of NewMsgDetailActivity's news item.
 */
class NewsCancelRaiseCallback extends NewsRaiseCallback {

    NewsCancelRaiseCallback(NewMsgDetailActivity activity) {
        super(activity, false);
    }
}
