/*
 * Binds each hot-word entry to a single text view showing its name, using the shared ViewHolder to
 * reuse row views.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.HotWordModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class HotWordAdapter extends BaseListAdapter<HotWordModel>{
    public HotWordAdapter(Context context, List<HotWordModel> list) {
        super(context, list);
    }


    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_hot_word, position);
        // Only getName is displayed; the row holds no listeners or other state that a recycled
        // view could carry over.
        HotWordModel hot_model = list.get(viewHolder.getPosition());
        viewHolder.setText(R.id.hotTv,hot_model.getName());
        return viewHolder.getConvertView();
    }
}
