/*
 * Lists diamond balance changes, one item_my_diamond row per DiamondModel, showing the signed
 * amount, description and creation time.
 */
package com.miverix.lulu.view.main.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.DiamondModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class MyDiamondsAdapter extends BaseListAdapter<DiamondModel> {
    public MyDiamondsAdapter(Context context, List<DiamondModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_my_diamond, position);
        DiamondModel model = list.get(viewHolder.getPosition());

        TextView addTv = viewHolder.getView(R.id.get_count);
        // Positive amounts get a plus sign and the egg-yellow color, e.g. 5 shows "+5"; zero and
        // negative amounts show as they are in grey, e.g. -3 shows "-3" and 0 shows "0".
        if (model.getDiamond() > 0) {
            addTv.setTextColor(mContext.getResources().getColor(R.color.text_egg_yellow));
            addTv.setText("+" + model.getDiamond());
        } else {
            addTv.setTextColor(Color.parseColor("#989898"));
            addTv.setText(model.getDiamond() + "");
        }

        // created is shown as given, with no formatting here.
        viewHolder.setText(R.id.tv_explain, model.getDescription()).setText(R.id.tv_time, model.getCreated());
        return viewHolder.getConvertView();
    }
}
