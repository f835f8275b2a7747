/*
 * Binds plain strings into the same item_dialog_list row layout used for level choices, with the
 * selection icon always removed.
 */
package com.miverix.lulu.view.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class DialogListAdapter extends BaseListAdapter<String> {

    public DialogListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_dialog_list, position);
        String mModel = list.get(viewHolder.getPosition());
        viewHolder.setText(R.id.tv_show_name, mModel);
        ImageView iv_show_select = (ImageView) viewHolder.getView(R.id.iv_show_select);
        // GONE, unlike INVISIBLE, frees the icon's space, since these rows carry no selection
        // state to show.
        iv_show_select.setVisibility(View.GONE);
        return viewHolder.getConvertView();
    }
}
