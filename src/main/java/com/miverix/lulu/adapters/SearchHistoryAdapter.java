/*
 * Lists past search keywords and turns the last position into a footer row holding a clear button.
 * Clearing deletes the stored history through SearchHistoryDao and then empties the adapter's list
 * with removeAll.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.db.SearchHistoryDao;
import com.miverix.lulu.entities.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<SearchHistory> {

	private SearchHistoryDao shDao;

	public SearchHistoryAdapter(Context context, List<SearchHistory> list) {
		super(context, list);
		shDao = new SearchHistoryDao(context);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		SearchHistory model = list.get(position);
		// A recycled view without the history icon, such as an earlier footer, is thrown away and
		// a fresh item row is inflated.
		if (convertView == null
				|| convertView.findViewById(R.id.iv_search_history_icon) == null) {
			convertView = mInflater.inflate(R.layout.search_history_list_item,
					null);
		}
		// The last position is inflated as the footer instead of a keyword row, so a list of 4
		// entries shows 3 keywords and the clear button.
		if ((list.size() - 1) == position) {
			if (list.size() > 0) {
				convertView = mInflater.inflate(
						R.layout.search_history_list_footer, null);
				Button btnHistory = ViewHolder.get(convertView,
						R.id.btn_clear_search_history);
				btnHistory.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The stored history is deleted before the in-memory list is cleared.
						shDao.deleteAll(1);
						removeAll();
					}
				});
			}
		} else {
			ImageView iv_search_icon = ViewHolder.get(convertView,
					R.id.iv_search_history_icon);
			// Every keyword row shows the same game-name search icon.
			iv_search_icon.setImageResource(R.drawable.search_type_icon_game_name_dark);
			TextView tv_search_keyword = ViewHolder.get(convertView,
					R.id.tv_search_keyword);
			tv_search_keyword.setText(model.getName());
		}
		return convertView;
	}

}
