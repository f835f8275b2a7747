/*
 * Shows a grid of group members, each cell with the member's avatar and nickname, and opens a
 * profile screen when a cell is tapped. getView binds one row at a time through ViewHolder.get and
 * fetches the member for that row. It then sets a click listener that compares the member's id
 * with DragonApp.INSTANCE.getUserId_2() to choose MyDetailFragment or UserDetailFragment. Both
 * screens open inside TitleBarActivity and receive the id under "ARGS_MEMBER_ID". The members list
 * passed to the constructor is the adapter's backing list, so later edits to it show after
 * notifyDataSetChanged.
 */
package com.miverix.lulu.view.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.sociaty.GroupLeaguer;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import java.util.List;

public class GroupInfoMemberAdapter extends ArrayAdapter<GroupLeaguer> {
    /**
     * Kept for building rows and as the context each click starts the next activity from.
     */
    private Context mContext;

    public GroupInfoMemberAdapter(Context context, List<GroupLeaguer> members,
                                  long groupId) {
        // ArrayAdapter stores members as its backing list, and getItem and getCount read from it.
        super(context, R.layout.item_gridview, members);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing convertView lets the holder reuse a recycled row instead of building a new one
        // for every position.
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_gridview, position);
        LinearLayout button = (LinearLayout) viewHolder.getView(R.id.ll_item_layout);
        SimpleDraweeView imageView = (SimpleDraweeView) viewHolder.getView(R.id.civ_item_avatar);
        // The holder was handed this same position in the get call, so the member fetched matches
        // the row being bound.
        GroupLeaguer item = getItem(viewHolder.getPosition());
        // 设置头像
        ImageLoader.displayAvatar(item.getMember_photo(), imageView);
        viewHolder.setText(R.id.tv_item_name, item.getMember_nick_name());
        // A final copy is captured so each listener keeps the member bound at that moment, even
        // after the row is recycled for another position.
        final GroupLeaguer avatarBean = item;
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // member's click target.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A match with the current user's id opens the user's own detail screen; any other
                // id opens the other-user screen, and both receive the same argument key.
                if (avatarBean.getMember_id() == DragonApp.INSTANCE.getUserId_2()) {
                    //点击了自己的
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", MyDetailFragment.class)
                            .with("ARGS_MEMBER_ID", avatarBean.getMember_id())
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                } else {
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", UserDetailFragment.class)
                            .with("ARGS_MEMBER_ID", avatarBean.getMember_id())
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }
        });
        // The same root view that was reused or created above is handed back to the grid.
        return viewHolder.getConvertView();
    }
}
