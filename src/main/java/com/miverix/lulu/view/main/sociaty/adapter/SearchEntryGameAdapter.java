/*
 * Keeps past search keywords in shared preferences as one comma-joined string and shows them as a
 * list whose first row carries a clear-history header. initSearchHistory parses the stored string
 * into mOriginalValues, which backs getCount, getItem and getView. saveSearchHistory rewrites only
 * the stored string, so a new keyword appears in the list only after initSearchHistory and
 * notifyDataSetChanged are called. clearHistory wipes the store and refreshes the list itself.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.SearchKeyModel;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchEntryGameAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<SearchKeyModel> mOriginalValues; 
	/**
	 * Used both as the preferences file name and as the key inside it.
	 */
	public static final String SEARCH_HISTORY = "search_entry_game_history";

	public SearchEntryGameAdapter(Context context) {
		mContext=context;
		initSearchHistory();
		
	}

	public void initSearchHistory() {
		SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
		String history = sp.getString(SEARCH_HISTORY, "");
		// Empty pieces are skipped below, so an empty store yields an empty list and stray commas
		// add no blank rows.
		String[] hisArrays = history.split(",");
        mOriginalValues = new ArrayList<SearchKeyModel>();
        for (int i = 0; i < hisArrays.length; i++) {
            if (!TextUtils.isEmpty(hisArrays[i])) {
            	SearchKeyModel mDb_SearchKey=new SearchKeyModel();
            	mDb_SearchKey.setSearch_key(hisArrays[i]);
                mOriginalValues.add(mDb_SearchKey);
            }
        }
	}

	public void clearHistory(){
		SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Removes every key in this preferences file, then the reload and notify below empty the
		// visible list at once.
		editor.clear();
		editor.commit();
		initSearchHistory();
		notifyDataSetChanged();
	}

	public void saveSearchHistory(String text) {
		 SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
	        String oldText = sp.getString(SEARCH_HISTORY, "");
	        String[] temp = oldText.split(",");
	        ArrayList<String> tempList = new ArrayList<String>(Arrays.asList(temp));
	        StringBuilder sb = new StringBuilder();
	        if (tempList.size() > 0) {
	            for (int i = 0; i < tempList.size(); i++) {
	                // Moves an existing keyword to the front instead of duplicating it: stored
	                // "b,a," and text "a" split to [b, a], a is dropped, inserted at 0, and "a,b,"
	                // is saved. On an empty store the split gives one empty piece, which is kept
	                // here and skipped on load.
	                if (text.equals(tempList.get(i))) {
	                    tempList.remove(i);
	                    break;
	                }
	            }
	            tempList.add(0, text);
	        }

	        if (tempList.size() > 0) {
	            for (int i = 0; i < tempList.size(); i++) {
	                sb.append(tempList.get(i) + ",");
	            }
	            sp.edit().putString(SEARCH_HISTORY, sb.toString()).commit();
	        } else {
	            sp.edit().putString(SEARCH_HISTORY, text + ",").commit();
	        }
	}

	@Override
	public int getCount() {
		return mOriginalValues.size();
	}

	@Override
	public Object getItem(int position) {
		return mOriginalValues.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
				parent, R.layout.item_history_view, position);
		LinearLayout topLL=(LinearLayout) viewHolder.getView(R.id.ll_top);
		// Only the first row shows the header with the clear button.
		topLL.setVisibility(viewHolder.getPosition()==0?View.VISIBLE:View.GONE);
		TextView clearTv=(TextView) viewHolder.getView(R.id.tv_clear_history);
		clearTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clearHistory();
			}
		});
		viewHolder.setText(R.id.search_history_tv, mOriginalValues.get(viewHolder.getPosition()).getSearch_key());
		return viewHolder.getConvertView();
	}

}
