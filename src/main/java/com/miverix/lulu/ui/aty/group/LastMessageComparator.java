/*
 * Sorts by the Long in each pair's first slot, in descending order: comparing b to a reverses the
 * natural order, so pairs keyed 200 and 100 come out as 200, then 100.
 */
package com.miverix.lulu.ui.aty.group;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * MsgHelperActivity's order: the chat with the newest last message first.
 */
class LastMessageComparator implements Comparator<Pair<Long, EMConversation>> {

    private final MsgHelperActivity activity;

    LastMessageComparator(MsgHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Pair<Long, EMConversation> a, Pair<Long, EMConversation> b) {
        return b.first.compareTo(a.first);
    }
}
