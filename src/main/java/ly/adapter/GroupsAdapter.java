/*
 * Binds each IMGroup of the list to the same item_window_contact row as friends use: the group
 * name as text and its avatar URL loaded into the round image through the shared ImageLoader.
 */
package ly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yl.imsdk.common.entity.IMGroup;

import java.util.List;

import ly.floatwindow.R;

import widget.CircleImageView;

/**
 * The groups of the float window's quick send: avatar and name.
 */
public class GroupsAdapter extends BaseListAdapter<IMGroup> {

    public GroupsAdapter(Context context, List<IMGroup> list) {
        super(context, list);
    }

    @Override
    public void setList(List<IMGroup> list) {
        super.setList(list);
        // Refreshes the list at once after the data is replaced, so the caller needs no notify of
        // its own.
        notifyDataSetChanged();
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is nothing to recycle; both views are set again
        // for every position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_window_contact, parent, false);
        }
        IMGroup group = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_contact_name)).setText(group.getGroupName());
        ImageLoader.getInstance().displayImage(group.getGroupAvatar(),
                (CircleImageView) convertView.findViewById(R.id.iv_contact_avatar));
        return convertView;
    }
}
