package com.miverix.lulu.ui.aty.contact;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.miverix.lulu.R;

/**
 * Off the UI thread: the chat's user goes on the chat's black list; the progress dialog closes
 * and the chat says whether it worked.
 */
class SaveFileTask implements Runnable {

    private final ChatActivity activity;
    private final String userName;
    private final ProgressDialog dialog;

    SaveFileTask(ChatActivity activity, String userName, ProgressDialog dialog) {
        this.activity = activity;
        this.userName = userName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        boolean done;
        try {
            EMContactManager.getInstance().addUserToBlackList(userName, false);
            done = true;
        } catch (Exception e) {
            done = false;
        }
        final int message = done ? R.string.bchat_move_into_blacklist_success : R.string.bchat_move_into_blacklist_failure;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
