/*
 * Holds one reply row of a forum thread with nine text views and one avatar image. The constructor
 * binds all of them with ButterKnife, so every field is set once construction returns.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import com.miverix.lulu.R;

public class ForumArticleDetailHolder extends RecyclerView.ViewHolder {

    /*
    帖子类型
     */
    @InjectView(R.id.type_name)
    public TextView type_name;
    /*
    头像
     */
    @InjectView(R.id.user_Icon)
    public ImageView user_Icon;
    /*
    昵称
     */
    @InjectView(R.id.user_Nick)
    public TextView user_Nick;
    /*
    楼主
     */
    @InjectView(R.id.owner)
    public TextView owner;
    /**
     * Bound to its own id, separate from reply_content below; the two names differ only in case.
     */
    @InjectView(R.id.reply_Content)
    public TextView reply_Content;
    /*
    帖子文字内容
     */
    @InjectView(R.id.reply_content)
    public TextView reply_content;
    /*
    楼层
    */
    @InjectView(R.id.floor_Level)
    public TextView floor_Level;
    /*
    发表帖子的时间
     */
    @InjectView(R.id.type_time)
    public TextView type_time;
    /*
    发表的帖子名字
     */
    @InjectView(R.id.reply_nick)
    public TextView reply_nick;
    /*
    回帖的标记
     */
    @InjectView(R.id.reply_Common)
    public TextView reply_Common;

    /**
     * No click listener is registered here, so any interaction with the row has to be wired by the
     * code that uses the holder.
     */
    public ForumArticleDetailHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }



}
