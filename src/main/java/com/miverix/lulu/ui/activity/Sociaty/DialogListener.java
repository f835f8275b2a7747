/*
 * Handles the owner's game menu. Row 0 opens the game picker; any other row opens the delete
 * screen with a copy of the shown games and the guild id, and its result comes back under
 * REQUEST_DELETE_GAMES.
 */
package com.miverix.lulu.ui.activity.Sociaty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.ui.activity.guild.SearchGame2JoinActivity;

import java.util.ArrayList;

/**
 * The owner's game menu: add games (the game picker, whose picks come back under request 1) or
 * delete joined games.
 */
class DialogListener implements AdapterView.OnItemClickListener {

    private final SociatyGameDownloadActivity activity;

    DialogListener(SociatyGameDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.startActivityForResult(new Intent(activity, SearchGame2JoinActivity.class), 1);
        } else {
            Intent intent = new Intent(activity, SociatyGameDeleteActivity.class);
            // The data is wrapped in a new ArrayList, the type that putParcelableArrayListExtra
            // requires, whatever kind of list the adapter returns.
            intent.putParcelableArrayListExtra("games", new ArrayList<>(activity.adapter.getData()));
            intent.putExtra("sociaty_id", activity.sociatyId);
            activity.startActivityForResult(intent, SociatyGameDeleteActivity.REQUEST_DELETE_GAMES);
        }
    }
}
