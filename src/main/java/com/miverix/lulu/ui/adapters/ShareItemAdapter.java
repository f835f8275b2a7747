/*
 * Lists share targets through ArrayAdapter, which inflates or reuses each row and fills its text
 * view from the item; this class then sets the item's image. A ViewHolder is created once per row
 * view and kept in the view's tag, so recycled rows reuse their view lookups.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.ShareBeanHolder;

import java.util.Comparator;
import java.util.List;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.belvaro.lulu.net.utils.INoProguard;

public class ShareItemAdapter extends ArrayAdapter<ShareBeanHolder> {

    /**
     * Constructor
     *
     * @param context                  The current context.
     * @param resource                 The resource ID for a layout file containing a TextView to use when
     *                                 instantiating views.
     * @param textViewResourceId       The id of the TextView within the layout resource to be populated
     * @param objects                  The objects to represent in the ListView.
     */
    public ShareItemAdapter(Context context, int resource, int textViewResourceId, List<ShareBeanHolder> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public void sort(Comparator<? super ShareBeanHolder> comparator) {
        super.sort(comparator);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes when items are inserted or the list is
        // sorted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or recycles the row and sets its text, so only the image needs
        // setting here.
        convertView = super.getView(position, convertView, parent);
        ViewHolder holder = (ViewHolder) convertView.getTag();

        ShareBeanHolder holderBean = getItem(position);
        // A recycled view already carries a holder in its tag; only a fresh view needs a new one.
        if (holder == null) {
            convertView.setTag(new ViewHolder(this, convertView));
        }
        ((ViewHolder) convertView.getTag()).setHead(holderBean.getShareImageRes());
        return convertView;
    }

    public static class ViewHolder implements INoProguard {
        final ShareItemAdapter adapter;
        private TextView tv_name;
        private ImageView iv_head;

        public ViewHolder(ShareItemAdapter adapter, View v) {
            this.adapter = adapter;
            tv_name = (TextView) v.findViewById(R.id.top_back_title);
            iv_head = (ImageView) v.findViewById(R.id.game_logo);
        }

        public void setName(String name) {
            if (TextUtils.isEmpty(name)) {
                name = "....";
            }
            tv_name.setText(name);
        }

        public void setHead(int head) {
            // A resource id of 0 falls back to ic_app_logo.
            iv_head.setImageResource(head != 0 ? head : R.drawable.ic_app_logo);
        }
    }
}
