package com.miverix.lulu.ui.activity.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.ui.event.FinishEvent;

import de.greenrobot.event.EventBus;

/**
 * The end of a bind: the bound phone is shown, the count-down stops, and the screens waiting for
 * the bind (this one among them) close.
 */
class BindPhoneHandler extends Handler {

    private final BindPhoneActivity activity;

    BindPhoneHandler(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.showPhoneView.setText(activity.phone);
        activity.showMsgLayout.setVisibility(View.VISIBLE);
        activity.countDownTimer.cancel();
        activity.countDownTimer.onFinish();
        ToastUtils.show(activity, "绑定成功");
        EventBus.getDefault().post(new FinishEvent());
    }
}
