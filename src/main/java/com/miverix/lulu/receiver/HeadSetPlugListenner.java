package com.miverix.lulu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Voice over the float window goes to the headset while one is plugged in ("state" 1), else to the
 * speaker.
 */
public class HeadSetPlugListenner extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(intent.getIntExtra("state", 0) == 0);
    }
}
