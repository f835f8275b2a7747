package com.miverix.lulu.ui.activity.welfare;

import android.view.View;

import com.miverix.lulu.view.widget.SearchLayout;

/**
 * The search box: a search looks up the games with gifts by the typed name; emptying the box hides
 * the results; cancel closes the screen.
 */
class GiftSearchListener implements SearchLayout.SearchContent {

    private final GiftSearchActivity activity;

    GiftSearchListener(GiftSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void searchListen(String content) {
        activity.keyword = content;
        activity.searchGifts(content);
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
        activity.searchGiftLayout.setVisibility(View.GONE);
    }
}
