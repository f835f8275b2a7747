/*
 * Binds each reply's nickname, formatted time and message. The post author's name is given once at
 * construction and compared against every reply's username.
 */
package com.miverix.lulu.ui.adapter.forum;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.prinetra.lib.util.DateUtil;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.ForumBodyBean;

import java.util.List;

/**
 * A post's replies: who (the post's author marked "楼主"), when and what.
 */
public class ForumReplyAdapter extends BaseItemAdapter<ForumBodyBean> {

    private final String authorName;

    public ForumReplyAdapter(Context context, List<ForumBodyBean> replies, String authorName) {
        super(context, R.layout.item_forum_reply, replies);
        this.authorName = authorName;
    }

    @Override
    protected void convert(ItemViewHolder holder, ForumBodyBean reply) {
        // A null or empty nickname falls back to the fixed 匿名 label.
        String nick = TextUtils.isEmpty(reply.nickname) ? "匿名" : reply.nickname;
        // The comparison uses the reply's username, not its nickname, and a null authorName marks
        // no one. Example: authorName "abc", reply username "abc" and nick "Tom" give "Tom 楼主".
        boolean byAuthor = authorName != null && authorName.equals(reply.username);
        ((TextView) holder.getView(R.id.item_forum_reply_nick)).setText(byAuthor ? nick + " 楼主" : nick);
        ((TextView) holder.getView(R.id.item_forum_reply_time)).setText(DateUtil.formatTime(reply.dateline));
        ((TextView) holder.getView(R.id.item_forum_reply_message)).setText(reply.message);
    }
}
