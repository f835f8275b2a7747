/*
 * Binds UpdateLevelModel rows into item_dialog_list, putting the level name into tv_show_name as
 * HTML and showing the iv_show_select icon only for entries whose isSelect is true.
 */
package com.miverix.lulu.view.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.UpdateLevelModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class DialogAdapter extends BaseListAdapter<UpdateLevelModel> {

    public DialogAdapter(Context context, List<UpdateLevelModel> list) {
        super(context, list);

    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_dialog_list, position);
        UpdateLevelModel mModel = list.get(viewHolder.getPosition());
        viewHolder.setHtml(R.id.tv_show_name, mModel.getLevelName());
        ImageView iv_show_select = (ImageView) viewHolder.getView(R.id.iv_show_select);
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or not
        // a row is selected.
        iv_show_select.setVisibility(mModel.isSelect() ? View.VISIBLE : View.INVISIBLE);
        return viewHolder.getConvertView();
    }
}
