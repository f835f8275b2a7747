package com.miverix.lulu.ui.aty.mutual;

import android.app.Activity;

/**
 * Closes the comments screen when the close button of its title bar is tapped.
 */
class ReplyLayoutClickListener extends BackClickListener {

    ReplyLayoutClickListener(Activity activity) {
        super(activity);
    }
}
