/*
 * Lists point changes with the diamond row layout, one row per ScoreModel, showing the signed
 * amount, description and creation time, with the isScore flag choosing the color for gains.
 */
package com.miverix.lulu.view.main.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.ScoreModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class MyScoreAdapter extends BaseListAdapter<ScoreModel> {

    /**
     * Set once in the constructor: true colors positive amounts red, false uses the same egg
     * yellow as the diamond list.
     */
    private boolean isScore;

    public MyScoreAdapter(Context context, List<ScoreModel> list, boolean isScore) {
        super(context, list);
        this.isScore = isScore;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_my_diamond, position);
        ScoreModel model = list.get(viewHolder.getPosition());

        TextView addTv = viewHolder.getView(R.id.get_count);
        // Only amounts above zero get a plus sign and a color, e.g. 10 shows "+10"; 0 and negative
        // amounts show in grey with no added sign.
        if (model.getScore() > 0) {
            addTv.setTextColor(mContext.getResources().getColor(isScore ? R.color.red : R.color.text_egg_yellow));
            addTv.setText("+" + model.getScore());
        } else {
            addTv.setTextColor(Color.parseColor("#989898"));
            addTv.setText(model.getScore() + "");
        }

        viewHolder.setText(R.id.tv_explain, model.getDescription()).setText(R.id.tv_time, model.getCreated());
        return viewHolder.getConvertView();
    }
}
