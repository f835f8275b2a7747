/*
 * Fills a grid of discussion members in which the last two cells are actions rather than people.
 * The final cell turns on delete mode and is shown only to the owner. The cell before it adds
 * members, or leaves delete mode while it is on. Every cell reads one shared delete flag, and each
 * change to it calls notifyDataSetChanged, so the whole grid redraws in the new mode. Member cells
 * either pass a removal to the listener or open a profile. Because getCount includes the two
 * action cells, the list must end with two entries never shown as members: with five entries, 0 to
 * 2 are members, 3 is add or back, 4 is remove.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.message.TempMemberModel;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.message.fragment.PickDiscussFragment;
import com.miverix.lulu.view.main.message.linstener.IDeleteMemberFromDiscuss;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import java.util.List;

public class DiscussInfoMemberAdapter extends ArrayAdapter<TempMemberModel> {

    private Context mContext;
    /**
     * Stays 0 until setOwnerId is called, so isOwner is false before then unless the user id is
     * also 0.
     */
    private long mOwnerid;
    /**
     * Turned on only by the remove cell and off only by the back cell.
     */
    private boolean isDelete = false;
    private long mUid;
    private long mDiscussId;
    private IDeleteMemberFromDiscuss listener;

    public DiscussInfoMemberAdapter(Context context, List<TempMemberModel> users,long discussId,IDeleteMemberFromDiscuss listener) {
        super(context, R.layout.item_gridview, users);
        mContext = context;
        mDiscussId = discussId;
        isDelete = false;
        this.listener = listener;
        // The current user id is read once here; the profile click below reads it again at click
        // time.
        mUid = DragonApp.INSTANCE.getUserId_2();
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isOwner(){
        return mUid == mOwnerid;
    }

    public void setOwnerId(long memberId){
        mOwnerid = memberId;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_gridview, position);

        LinearLayout button = (LinearLayout) viewHolder.getView(R.id.ll_item_layout);
        ImageView icDelete = (ImageView) viewHolder.getView(R.id.iv_item_delete);
        SimpleDraweeView avatar = (SimpleDraweeView) viewHolder.getView(R.id.civ_item_avatar);
        TextView name = (TextView) viewHolder.getView(R.id.tv_item_name);
        // Each cell is made visible first, because a recycled cell may have been hidden as the
        // remove cell.
        viewHolder.getConvertView().setVisibility(View.VISIBLE);
        //-1 删除按钮
        if(position == getCount() -1){

            // For non-owners the remove cell is made INVISIBLE and returned early, so it keeps its
            // grid slot but shows nothing and gets no click handler.
            if(!isOwner()){
                viewHolder.getConvertView().setVisibility(View.INVISIBLE);
                return viewHolder.getConvertView();
            }

            ImageLoader.display(R.mipmap.icon_remove_member,avatar);

            name.setText("");

            // Once delete mode is on the remove cell hides itself, leaving the back cell as the
            // way out.
            if (isDelete) {
                viewHolder.getConvertView().setVisibility(View.INVISIBLE);
            } else {
                viewHolder.getConvertView().setVisibility(View.VISIBLE);
                icDelete.setVisibility(View.INVISIBLE);
            }

            // A click only turns delete mode on; clicking while it is already on does nothing.
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isDelete()) {
                        isDelete = true;
                        notifyDataSetChanged();
                    }
                }

            });
        } else if(position == getCount() -2){
            // Second-to-last cell: its icon follows the mode, back while deleting and add
            // otherwise.
            icDelete.setVisibility(View.INVISIBLE);
            name.setText("");
            if(isDelete){
                ImageLoader.display(R.mipmap.ic_delete_back,avatar);
            }else{
                ImageLoader.display(R.mipmap.icon_add_member,avatar);
            }
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // In delete mode a click leaves it; otherwise it opens the member picker with
                    // the invite flag and this discussion's id.
                    if (isDelete()) {
                        isDelete = false;
                        notifyDataSetChanged();
                    } else {
                        Bundle bundle = new BundleWidth().with("targetClass", PickDiscussFragment.class)
                                .with("ARGS_DISCUSS_INVITE",true)
                                .with("ARGS_DISCUSS_ID",mDiscussId).get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    }
                }

            });
        } else{
            // Member cell: shows the photo and nickname of the entry at this position.
            final TempMemberModel temp = getItem(position);
            ImageLoader.displayAvatar(temp.getMemberPhoto(),avatar);
            name.setText(temp.getMemberNickName());

            // The current user's own cell never shows the delete icon, even in delete mode.
            if (isDelete()&&temp.getMemberId()!=mUid) {
                icDelete.setVisibility(View.VISIBLE);
            } else {
                icDelete.setVisibility(View.INVISIBLE);
            }
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same test as for the icon, so clicking one's own cell in delete mode opens a
                    // profile instead of asking to remove oneself.
                    if (isDelete&&temp.getMemberId()!=mUid) {
                        listener.deleteMemberFromDiscuss(temp);
                    }else {
                        // The user's own id routes to the personal detail screen and any other id
                        // to the user detail screen, both hosted in TitleBarActivity.
                        if(temp.getMemberId() == DragonApp.INSTANCE.getUserId_2()){
                            // 跳转到自己的详情界面
                            Bundle bundle = new BundleWidth().with("targetClass", MyDetailFragment.class)
                                    .with("ARGS_MEMBER_ID", temp.getMemberId()).get();
                            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                        }else {
                            Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class)
                                    .with("ARGS_MEMBER_ID", temp.getMemberId()).get();
                            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                        }
                    }
                }

            });
        }
        return viewHolder.getConvertView();
    }

}
