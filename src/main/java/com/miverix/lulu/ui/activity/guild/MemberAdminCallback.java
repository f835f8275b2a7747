package com.miverix.lulu.ui.activity.guild;

/**
 * An admin was set or unset: the list is loaded again.
 */
class MemberAdminCallback extends MemberChangeCallback {

    MemberAdminCallback(MemberListActivity activity) {
        super(activity);
    }
}
