package com.miverix.lulu.ui.aty.group;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands GroupGapStatusActivity's search text to its handler half a second after the last change.
 */
class SearchTextWatcher implements TextWatcher {

    private final GroupGapStatusActivity activity;

    SearchTextWatcher(GroupGapStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.keyword = s.toString().trim();
        activity.handler.removeMessages(CollectLoadCallback.SEARCH);
        activity.handler.sendMessageDelayed(
                activity.handler.obtainMessage(CollectLoadCallback.SEARCH, activity.keyword), 500);
    }
}
