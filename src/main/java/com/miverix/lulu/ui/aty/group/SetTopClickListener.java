package com.miverix.lulu.ui.aty.group;

import android.view.View;

/**
 * MsgHelperActivity's pin switch (bound by its view injector): MsgHelperActivity.onClickListen.
 */
class SetTopClickListener implements View.OnClickListener {

    private final MsgHelperActivity target;

    SetTopClickListener(MsgHelperActivity$$ViewInjector<?> injector, MsgHelperActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClickListen();
    }
}
