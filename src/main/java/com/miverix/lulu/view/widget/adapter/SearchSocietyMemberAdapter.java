/*
 * Keeps the member-search history as one comma-joined string in SharedPreferences and shows it as
 * a list with a header row. initSearchHistory parses that string into mOriginalValues.
 * saveSearchHistory only writes the stored string, so callers must call reset afterwards to reload
 * it and refresh the list. clearHistory wipes the preferences file and reloads, leaving the list
 * empty.
 */
package com.miverix.lulu.view.widget.adapter;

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

/**
 * 社团成员搜索
 */
public class SearchSocietyMemberAdapter extends BaseAdapter {
    /**
     * Used both as the preferences file name and as the key of the history string inside it.
     */
    public static final String SEARCH_HISTORY = "search_society_member_history";
    private List<SearchKeyModel> mOriginalValues;

    private Context mContext;

    public SearchSocietyMemberAdapter(Context context) {
        mContext = context;
        initSearchHistory();
    }

    /**
     * 重置历史记录
     */
    public void reset() {
        initSearchHistory();
        notifyDataSetChanged();
    }


    /**
     * 初始化历史记录
     */
    public void initSearchHistory() {
        SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, 0);
        String histories = sp.getString(SEARCH_HISTORY, "");
        String[] hisArrays = histories.split(",");
        mOriginalValues = new ArrayList<>();
        // Empty pieces are skipped, so trailing commas and the empty default give no rows; for
        // example "a,b," yields rows a and b.
        for (int i = 0; i < hisArrays.length; i++) {
            if (!TextUtils.isEmpty(hisArrays[i])) {
                SearchKeyModel mDb_SearchKey = new SearchKeyModel();
                mDb_SearchKey.setSearch_key(hisArrays[i]);
                mOriginalValues.add(mDb_SearchKey);
            }
        }

    }


    /**
     * 清除搜索历史
     */
    public void clearHistory() {
        SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, 0);
        SharedPreferences.Editor editor = sp.edit();
        // clear removes every key in this preferences file, not only the history string.
        editor.clear();
        editor.commit();
        initSearchHistory();
        notifyDataSetChanged();
    }

    /**
     * 保存搜索
     */
    public void saveSearchHistory(String text) {
        SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, android.content.Context.MODE_PRIVATE);
        String tmpHistory = sp.getString(SEARCH_HISTORY, "");
        String[] tmpHistoryies = tmpHistory.split(",");
        ArrayList<String> historylist = new ArrayList<String>(Arrays.asList(tmpHistoryies));
        if (historylist.size() > 0) {
            for (int i = 0; i < historylist.size(); i++) {
                if (text.equals(historylist.get(i))) {
                    historylist.remove(i);
                    break;
                }
            }
            historylist.add(0, text);
        }

        if (historylist.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < historylist.size(); i++) {
                stringBuilder.append(historylist.get(i) + ",");
            }
            sp.edit().putString(SEARCH_HISTORY, stringBuilder.toString()).commit();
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
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_history_view, position);
        LinearLayout ll_top = (LinearLayout) viewHolder.getView(R.id.ll_top);
        // Only the first row shows the ll_top header holding the clear-history control.
        ll_top.setVisibility(viewHolder.getPosition() == 0 ? View.VISIBLE : View.GONE);
        TextView clearTv = (TextView) viewHolder.getView(R.id.tv_clear_history);
        // The listener is set again on each bind; tapping it clears the stored history and empties
        // the list.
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
