package com.miverix.lulu.ui.aty.my.seting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls VoiceBallSetting.onClick when the view that VoiceBallSetting$$ViewInjector binds it to is clicked.
 */
class CollectItemListener extends DebouncingOnClickListener {

    private final VoiceBallSetting target;

    CollectItemListener(VoiceBallSetting$$ViewInjector<?> injector, VoiceBallSetting target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
