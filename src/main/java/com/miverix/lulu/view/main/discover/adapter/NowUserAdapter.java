/*
 * Binds each NowModel into an item_now_user row, showing the member photo as a round image and the
 * member nickname; the model is taken from the list at the ViewHolder's position.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NowModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class NowUserAdapter extends BaseListAdapter<NowModel> {
    public NowUserAdapter(Context context, List<NowModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_now_user, position);
        NowModel memberModel = list.get(viewHolder.getPosition());
        viewHolder.setImageRoundUrl(R.id.item_Entry_Society_Icon_Iv, memberModel.getMember_photo())
                .setText(R.id.item_Entry_Society_Name_Tv, memberModel.getMember_nick_name());
        return viewHolder.getConvertView();
    }
}
