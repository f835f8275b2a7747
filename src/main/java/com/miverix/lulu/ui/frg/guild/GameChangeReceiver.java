package com.miverix.lulu.ui.frg.guild;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The guild's games or settings changed ("intent_action_game_change", "success"):
 * SociatyJoinFragment loads the guild again.
 */
class GameChangeReceiver extends BroadcastReceiver {

    private final SociatyJoinFragment fragment;

    GameChangeReceiver(SociatyJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.getView() != null) {
            fragment.onRefresh();
        }
    }
}
