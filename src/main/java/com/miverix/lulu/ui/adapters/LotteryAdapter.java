/*
 * Lists the member's drawn prizes in a ListView using a view holder. A row is inflated only when
 * no recycled view is passed in. Its MyAwardHistoryHolder is then stored in the view's tag and
 * read back when that view is recycled. Rows come from the adapter's own copy of the list, which
 * setData replaces before redrawing.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.LotteryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The prizes the member drew (DialogAwardHistory): per row the prize, its key (cdkey) or else its
 * description, and when it was drawn.
 */
public class LotteryAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The constructor copies the caller's items in here, so later edits to the caller's list show
     * only when passed through setData.
     */
    private final List<LotteryBean> list = new ArrayList<LotteryBean>();

    public LotteryAdapter(Context context, List<LotteryBean> list) {
        this.context = context;
        this.list.addAll(list);
    }

    /** Replaces the rows. */
    public void setData(List<LotteryBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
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
        // The position doubles as the id; ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyAwardHistoryHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.bmisc_item_award_history, null);
            holder = new MyAwardHistoryHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder that was stored when it was inflated.
            holder = (MyAwardHistoryHolder) convertView.getTag();
        }
        LotteryBean bean = list.get(position);
        holder.goods_Name.setText(bean.name);
        // A null or empty cdkey falls back to the description; for example, a prize with cdkey ""
        // shows its description.
        holder.content.setText(TextUtils.isEmpty(bean.cdkey) ? bean.description : bean.cdkey);
        holder.time.setText(bean.created);
        return convertView;
    }
}
