/*
 * Binds invited users' photos and nicknames. setList and addList forward to the base adapter's
 * setData and addData to replace or extend the shown page.
 */
package com.miverix.lulu.ui.adapter.invite;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.User;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.List;

/**
 * The friends a member has invited, one row each: photo and nick name.
 */
public class InvitedUserAdapter extends BaseItemAdapter<User> {

    public InvitedUserAdapter(Context context, List<User> users) {
        super(context, R.layout.item_already_invite, users);
    }

    public void setList(List<User> users) {
        setData(users);
    }

    public void addList(List<User> users) {
        addData(users);
    }

    @Override
    protected void convert(ItemViewHolder holder, User user) {
        // The photo is loaded by url through ImageLoader2 into the row's view on every bind,
        // recycled rows included.
        ImageLoader2.displayImage(context, user.getMember_photo(), (ImageView) holder.getView(R.id.userIcon));
        ((TextView) holder.getView(R.id.username)).setText(user.getMember_nick_name());
    }
}
