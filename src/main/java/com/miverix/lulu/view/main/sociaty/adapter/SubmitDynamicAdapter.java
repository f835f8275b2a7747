/*
 * Shows picked images loaded from local paths, each with a delete button. Pressing the button
 * removes that item from the backing list and refreshes the view. reset only calls the base class.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yl.imsdk.common.entity.ImageItem;
import com.miverix.lulu.R;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SubmitDynamicAdapter extends BaseListAdapter<ImageItem> {

    @Override
    public void reset(List<ImageItem> list) {
        super.reset(list);
    }

    public SubmitDynamicAdapter(Context context, List<ImageItem> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.item_submit_dynamic, position);
        SimpleDraweeView imageView = viewHolder.getView(R.id.iv_submit_dynamic);
        ImageView iv_delete = viewHolder.getView(R.id.iv_delete);
        // The listener captures the position at bind time. Each removal calls
        // notifyDataSetChanged, so rows rebind and get fresh positions.
        iv_delete.setOnClickListener(new DeleteImgItem(viewHolder.getPosition()));
        ImageItem item = list.get(viewHolder.getPosition());
        ImageLoader.disLocal(item.getImagePath(), imageView);
        return viewHolder.getConvertView();
    }

    class DeleteImgItem implements View.OnClickListener {
        private int position;

        public DeleteImgItem(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // This calls remove(int), which removes by index. The notify that follows rebinds
            // every row, so the later items shift up by one.
            list.remove(position);
            notifyDataSetChanged();
        }
    }
}
