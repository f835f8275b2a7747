/*
 * Each constructor sets exactly one of the two activity fields and leaves the other null, and
 * afterTextChanged picks its mode by which one is set.
 */
package com.miverix.lulu.ui.aty.group;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands GroupGapStatusActivity's search text to its handler half a second after the last change;
 * GroupMemberListActivity's searches its members (an empty text loads them all again).
 */
class SearchTextWatcher implements TextWatcher {

    private final GroupGapStatusActivity activity;

    private final GroupMemberListActivity memberList;

    SearchTextWatcher(GroupGapStatusActivity activity) {
        this.activity = activity;
        this.memberList = null;
    }

    SearchTextWatcher(GroupMemberListActivity memberList) {
        this.activity = null;
        this.memberList = memberList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (memberList != null) {
            // The member list searches on every change, with no delay; trimming turns a box of
            // blanks into an empty keyword and so a full reload.
            String keyword = s.toString().trim();
            if (keyword.isEmpty()) {
                memberList.loadData();
            } else {
                memberList.searchMembers(keyword);
            }
            return;
        }
        activity.keyword = s.toString().trim();
        // Dropping any pending search before posting a new one means only the last change within
        // 500 ms runs: typing a, then b, quickly yields one search, for ab.
        activity.handler.removeMessages(CollectLoadCallback.SEARCH);
        activity.handler.sendMessageDelayed(
                activity.handler.obtainMessage(CollectLoadCallback.SEARCH, activity.keyword), 500);
    }
}
