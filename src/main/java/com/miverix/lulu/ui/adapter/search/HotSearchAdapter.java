/*
 * Reads the saved community search words from SearchHistoryDao into item_community_history rows.
 * The constructor passes no rows, so the list fills only when load is called, and each load
 * replaces the rows and posts one event on the default EventBus.
 */
package com.miverix.lulu.ui.adapter.search;

import android.content.Context;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.db.SearchHistoryDao;
import com.miverix.lulu.entities.SearchHistory;
import com.miverix.lulu.ui.event.SearchHistoryEvent;
import com.miverix.lulu.utils.SystemFinalValue;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * The words of the community search kept on the device, the latest first; load reads them again
 * and tells whether any is kept (SearchHistoryEvent).
 */
public class HotSearchAdapter extends BaseItemAdapter<SearchHistory> {

    private final SearchHistoryDao dao;

    public HotSearchAdapter(Context context) {
        super(context, R.layout.item_community_history);
        dao = new SearchHistoryDao(context);
    }

    public void load() {
        List<SearchHistory> words = dao.getSearchHistory(SystemFinalValue.EntityType.SEARCH_COMMUNITY);
        // The reversal is done in place on the list the dao returned, before it is handed to
        // setData.
        Collections.reverse(words);
        setData(words);
        // Listeners get true when at least one word came back and false for an empty history.
        EventBus.getDefault().post(new SearchHistoryEvent(!words.isEmpty()));
    }

    @Override
    protected void convert(ItemViewHolder holder, SearchHistory word) {
        ((TextView) holder.getView(R.id.community_history_word)).setText(word.getName());
    }
}
