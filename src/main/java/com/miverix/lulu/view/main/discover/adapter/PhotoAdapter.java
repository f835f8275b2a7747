/*
 * Binds NowModel members into view_find_user tiles with a name and a sex icon, giving each tile a
 * random but stable height so the grid looks staggered. A height ratio is drawn once per position
 * and cached, and the tile height is 300 times that ratio.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NowModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;
import java.util.Random;

public class PhotoAdapter extends BaseListAdapter<NowModel> {

    /**
     * Static, so cached ratios are shared by every PhotoAdapter instance and outlive any one
     * adapter; entries are keyed by list position, not by member.
     */
    private static final SparseArray<Double> sPositionHeightRatios = new SparseArray<Double>();

    private final Random mRandom;
    private FindUserListen findUserListen;

    public void setFindUserListen(FindUserListen findUserListen) {
        this.findUserListen = findUserListen;
    }

    public PhotoAdapter(Context context, List<NowModel> list) {
        super(context, list);
        mRandom = new Random();
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.view_find_user, position);
        NowModel nowModel = list.get(viewHolder.getPosition());
        viewHolder.setText(R.id.name, nowModel.getMember_nick_name());
        // Member sex 1 shows the male icon; any other value shows the female one.
        viewHolder.setImageUrl(R.id.sex, nowModel.getMember_sex() == 1 ? R.mipmap.icon_male : R.mipmap.icon_female);
        // Set a height ratio based on item position
        ViewGroup.LayoutParams lp = viewHolder.getConvertView().getLayoutParams();
        // Layout params heights are in pixels, so e.g. a ratio of 1.25 gives a height of 375.
        lp.height = (int) (300 * getPositionRatio(position));
        viewHolder.getConvertView().setLayoutParams(lp);
        return viewHolder.getConvertView();
    }

    private double getPositionRatio(final int position) {
        // 0.0 marks a missing entry; generated ratios are at least 1.0, so a stored value is never
        // mistaken for a missing one.
        double ratio = sPositionHeightRatios.get(position, 0.0);
        // if not yet done generate and stash the height ratio
        if (ratio == 0) {
            ratio = getRandomHeightRatio();
            sPositionHeightRatios.append(position, ratio);
        }
        return ratio;
    }

    private double getRandomHeightRatio() {
        return (mRandom.nextDouble() / 2.0) + 1.0; // ratio between 1.0 and 1.5
    }

    /**
     * Callbacks that each take a NowModel; an implementation is stored through setFindUserListen.
     */
    public interface FindUserListen {
        public void AddFocuseListen(NowModel model);

        public void AddFriendsListen(NowModel nowModel);
    }
}
