package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetPushListByMemberId;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.holder.NewMsgHolder;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.utils.DateUtils;

import java.util.ArrayList;

/**
 * The member's new messages: who wrote, what, when, and the news item's logo; a tap goes to the
 * item listener.
 */
public class MessageAdapter2 extends BaseListAdapter<DB_GetPushListByMemberId> {

    public MessageAdapter2(Context context) {
        super(context, new ArrayList<DB_GetPushListByMemberId>());
    }

    public void setItemListener(ItemClickPackage.ItemClickListener listener) {
        setItemClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewMsgHolder(LayoutInflater.from(context).inflate(R.layout.item_new_msg, parent, false),
                itemClickListener, itemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DB_GetPushListByMemberId msg = items.get(position);
        NewMsgHolder row = (NewMsgHolder) holder;
        row.txt_user_nickname.setText(msg.getMember_nick_name());
        row.txt_msg_content.setText(msg.getContent());
        row.txt_msg_time.setText(DateUtils.formatDate(msg.getDate_time()));
        ImageLoader.displayImage(context, msg.getMember_photo(), row.img_avatar);
        ImageLoader.displayImage(context, msg.getNews_logo(), row.img_msg);
    }
}
