package com.miverix.lulu.ui.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The one-minute wait before another verify code may be asked for: the code view counts the
 * seconds down and cannot be tapped meanwhile. isCounting tells every screen that a wait runs.
 */
public class CountDownTimer2 extends CountDownTimer {

    public static boolean isCounting;

    private final TextView codeView;
    private final CharSequence idleText;

    public CountDownTimer2(TextView codeView) {
        super(60 * 1000, 1000);
        this.codeView = codeView;
        this.idleText = codeView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        isCounting = true;
        codeView.setEnabled(false);
        codeView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        isCounting = false;
        codeView.setEnabled(true);
        codeView.setText(idleText);
    }
}
