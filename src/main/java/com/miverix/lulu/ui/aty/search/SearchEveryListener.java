package com.miverix.lulu.ui.aty.search;

import android.content.Intent;

import com.miverix.lulu.utils.Constants;
import com.miverix.lulu.view.widget.SearchLayout;

/**
 * SearchEveryActivity's search box: a keyword opens the guild search for it (SearchSociatyActivity,
 * the one search screen of version B that takes a keyword).
 */
class SearchEveryListener implements SearchLayout.SearchContent {

    private final SearchEveryActivity activity;

    SearchEveryListener(SearchEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void searchListen(String content) {
        if (content.length() == 0) {
            return;
        }
        Intent intent = new Intent(activity, SearchSociatyActivity.class);
        intent.putExtra(Constants.EXTRA_SEARCH_KEY, content);
        activity.startActivity(intent);
    }

    @Override
    public void searchCancelListen() {
        activity.finish();
    }

    @Override
    public void editSearchContent(String content) {
    }

    @Override
    public void nullTextListen() {
    }
}
