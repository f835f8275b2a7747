package com.miverix.lulu.ui.aty.rotary;

import com.miverix.lulu.ui.widget.dialog.DialogRotaryNoChance;

/**
 * 开奖: the dial stops, the prize drawn is shown ("抽中…", DialogRotaryNoChance type 2) and the
 * member's counts and prize list are loaded again.
 */
class LotteryResultRunnable implements Runnable {

    private final RotaryTableActivity activity;

    LotteryResultRunnable(RotaryTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialIv.clearAnimation();
        activity.isDrawing = false;
        if (activity.isFinishing()) {
            return;
        }
        DialogRotaryNoChance.launch(activity, 2, activity.lotteryBean.name);
        activity.loadUserData(true);
    }
}
