package com.miverix.lulu.ui.activity.guild;

/**
 * The member left the guild: the same as quitting it, back to the main screen.
 */
class LeaveSociatyCallback extends QuitSociatyCallback {

    LeaveSociatyCallback(SociatyEditActivity activity) {
        super(activity);
    }
}
