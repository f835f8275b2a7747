package com.miverix.lulu.ui.activity.user;

import android.content.Intent;
import android.view.View;

import com.miverix.lulu.http.model.Game;

import java.util.ArrayList;

/**
 * The header's add button: the installed apps to add as games, leaving out the games already
 * listed (their names go under "key").
 */
class MyGameAddClickListener implements View.OnClickListener {

    private final MyGameActivity activity;

    MyGameAddClickListener(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> addedNames = new ArrayList<String>();
        for (Game game : activity.ptGameAdapter.getData()) {
            addedNames.add(game.getGame_cname());
        }
        for (Game game : activity.myGameAdapter.getData()) {
            addedNames.add(game.getGame_cname());
        }
        Intent intent = new Intent(activity, MyAllAppActivity.class);
        intent.putStringArrayListExtra("key", addedNames);
        activity.startActivity(intent);
    }
}
