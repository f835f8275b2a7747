package com.miverix.lulu.utils;

import android.content.Context;

import com.miverix.lulu.db.SearchHistoryDao;
import com.miverix.lulu.entities.SearchHistory;
import com.miverix.lulu.ui.event.SearchHistoryEvent;

import de.greenrobot.event.EventBus;

/**
 * Keeps the words searched, by kind of search, in the search_history table; the screens that
 * list them are told (SearchHistoryEvent).
 */
public class SearchHistoryHelper {

    private final SearchHistoryDao dao;

    public SearchHistoryHelper(Context context) {
        dao = new SearchHistoryDao(context);
    }

    public void saveHistory(String keyword, int type) {
        SearchHistory history = new SearchHistory();
        history.setName(keyword);
        history.setTypeid(type);
        dao.save(history);
        EventBus.getDefault().post(new SearchHistoryEvent(true));
    }
}
