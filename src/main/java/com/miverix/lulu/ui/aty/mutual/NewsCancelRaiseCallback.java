package com.miverix.lulu.ui.aty.mutual;

/**
 * The reply to taking back the raise of the news item NewMsgDetailActivity shows.
 */
class NewsCancelRaiseCallback extends NewsRaiseCallback {

    NewsCancelRaiseCallback(NewMsgDetailActivity activity) {
        super(activity, false);
    }
}
