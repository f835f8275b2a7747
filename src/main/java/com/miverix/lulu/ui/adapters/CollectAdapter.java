/*
 * Keeps its own copy of the lottery records for a grid of centred text cells, and joins their
 * texts into one string for the caller through getCollectedText.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miverix.lulu.bean.LotteryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The characters the member collected from the lottery dial (DialogCollectText's grid), one per
 * cell: each record's lottery text.
 */
public class CollectAdapter extends BaseAdapter {

    private final Context context;
    private final List<LotteryBean> list = new ArrayList<LotteryBean>();

    public CollectAdapter(Context context, List<LotteryBean> list) {
        this.context = context;
        // Copied, so later changes to the passed list do not reach the cells until setData is
        // called.
        this.list.addAll(list);
    }

    /** Replaces the cells. */
    public void setData(List<LotteryBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /** The collected characters, one after the other, as the exchange request sends them. */
    public String getCollectedText() {
        StringBuilder text = new StringBuilder();
        for (LotteryBean bean : list) {
            // Records with no text are skipped: texts "a", null, "b" give "ab".
            if (bean.lottery != null) {
                text.append(bean.lottery);
            }
        }
        return text.toString();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LotteryBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // android.R.layout.simple_list_item_1 has a TextView as its root, which makes the cast
        // hold for both new and reused cells.
        TextView cell = (TextView) (convertView != null ? convertView
                : View.inflate(context, android.R.layout.simple_list_item_1, null));
        cell.setGravity(Gravity.CENTER);
        // A null lottery text leaves the cell empty.
        cell.setText(list.get(position).lottery);
        return cell;
    }
}
