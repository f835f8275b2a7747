package com.miverix.lulu.ui.aty.mutual;

/**
 * The action listener OfficalNewsListActivity sets last on its news list (as BirthPickedCallback).
 */
class DelayedInitTask extends BirthPickedCallback {

    DelayedInitTask(OfficalNewsListActivity activity) {
        super(activity);
    }
}
