package com.miverix.lulu.ui.aty.my;

import com.miverix.lulu.ui.aty.mutual.RaiseNewsCallback;

/**
 * The reply to raising MyCollectDetailActivity's item: once accepted it shows raised, with one
 * raise more.
 */
class RaiseCallbackSimple extends RaiseNewsCallback {

    private final MyCollectDetailActivity activity;

    RaiseCallbackSimple(MyCollectDetailActivity activity) {
        this(activity, true);
    }

    /** raise false: the reply to taking the raise back. */
    RaiseCallbackSimple(MyCollectDetailActivity activity, boolean raise) {
        super(activity, activity.dynamic, raise);
        this.activity = activity;
    }

    @Override
    protected void refresh() {
        activity.bindData();
    }
}
