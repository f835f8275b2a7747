/*
 * Keeps the views of one new-message row: time, avatar, content text, an image, the nickname and a
 * container. Listener handling is passed to BaseClickHolder through its constructor; this class
 * only adds the view lookup.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

public class NewMsgHolder extends BaseClickHolder {

    @InjectView(R.id.txt_msg_time)
    public TextView txt_msg_time;// 消息时间

    @InjectView(R.id.img_avatar)
    public ImageView img_avatar;// 头像

    @InjectView(R.id.txt_msg_content)
    public TextView txt_msg_content;// 消息内容

    @InjectView(R.id.img_msg)
    public ImageView img_msg;

    @InjectView(R.id.item_lay)
    public LinearLayout item_lay;

    @InjectView(R.id.txt_user_nickname)
    public TextView txt_user_nickname; // 用户昵称

    /**
     * The super constructor runs before ButterKnife.inject, so the annotated fields are still null
     * while BaseClickHolder's constructor executes and cannot be used there.
     */
    public NewMsgHolder(View itemView,ItemClickListener clickListener,ItemLongClickListener longClickListener) {
        super(itemView,clickListener,longClickListener);
        ButterKnife.inject(this, itemView);
    }
}
