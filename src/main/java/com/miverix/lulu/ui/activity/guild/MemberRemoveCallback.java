package com.miverix.lulu.ui.activity.guild;

/**
 * Members were removed: the list is loaded again.
 */
class MemberRemoveCallback extends MemberChangeCallback {

    MemberRemoveCallback(MemberListActivity activity) {
        super(activity);
    }
}
