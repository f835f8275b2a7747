package com.miverix.lulu.ui.activity.guild;

/**
 * A search's members replace the list, as a first page does.
 */
class MemberSearchCallback extends MemberLoadCallback {

    MemberSearchCallback(MemberListActivity activity) {
        super(activity);
    }
}
