package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ForumArticleDetailHolder extends RecyclerView.ViewHolder {

    /*
    帖子类型
     */
    @InjectView(2131362661)
    public TextView type_name;
    /*
    头像
     */
    @InjectView(2131362651)
    public ImageView user_Icon;
    /*
    昵称
     */
    @InjectView(2131362654)
    public TextView user_Nick;
    /*
    楼主
     */
    @InjectView(2131362655)
    public TextView owner;
    /**
     * This field differs from reply_content only by letter case and is bound to a different id, so
     * keep the two apart when renaming.
     */
    @InjectView(2131362659)
    public TextView reply_Content;
    /*
    帖子文字内容
     */
    @InjectView(2131362658)
    public TextView reply_content;
    /*
    楼层
    */
    @InjectView(2131362652)
    public TextView floor_Level;
    /*
    发表帖子的时间
     */
    @InjectView(2131362660)
    public TextView type_time;
    /*
    发表的帖子名字
     */
    @InjectView(2131362657)
    public TextView reply_nick;
    /*
    回帖的标记
     */
    @InjectView(2131362662)
    public TextView reply_Common;

    /**
     * Binds all ten fields from itemView. A missing id or a wrong view type makes inject throw
     * here.
     */
    public ForumArticleDetailHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }



}
