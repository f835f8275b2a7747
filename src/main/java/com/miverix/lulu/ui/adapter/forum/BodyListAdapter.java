/*
 * Binds forum posts into rows through the base adapter's convert hook. replaceData and appendData
 * forward to the base setData and addData. The memberPosts flag is fixed at construction and is
 * applied on every bind to hide or show the author's photo and name, while the counts are wrapped
 * in String.valueOf so setText prints the number rather than looking up a string resource.
 */
package com.miverix.lulu.ui.adapter.forum;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.List;

/**
 * Forum posts, one row each: the author's photo and name (hidden on a list of one member's posts),
 * the area the post stands in, the time, the subject and its reply and like counts.
 */
public class BodyListAdapter extends BaseItemAdapter<ForumBodyBean> {

    private final boolean memberPosts;

    public BodyListAdapter(Context context, List<ForumBodyBean> posts, boolean memberPosts) {
        super(context, R.layout.item_member_collect_post, posts);
        this.memberPosts = memberPosts;
    }

    /**
     * Returns the adapter's own data list with no copy made here, so any change the caller makes
     * to it changes what is shown.
     */
    public List<ForumBodyBean> getList() {
        return data;
    }

    public void replaceData(List<ForumBodyBean> posts) {
        setData(posts);
    }

    public void appendData(List<ForumBodyBean> posts) {
        addData(posts);
    }

    @Override
    protected void convert(ItemViewHolder holder, ForumBodyBean post) {
        ImageView photo = (ImageView) holder.getView(R.id.post_info_owner_icon);
        TextView author = (TextView) holder.getView(R.id.post_info_tv_nickname);
        // Both outcomes set the visibility explicitly, so a recycled row takes the current flag
        // instead of keeping a stale one.
        photo.setVisibility(memberPosts ? View.GONE : View.VISIBLE);
        author.setVisibility(memberPosts ? View.GONE : View.VISIBLE);
        // The photo is loaded even when it is hidden.
        ImageLoader2.displayImage(context, post.img, photo);
        author.setText(post.author);
        ((TextView) holder.getView(R.id.post_info_tv_from)).setText(post.name);
        ((TextView) holder.getView(R.id.post_info_tv_post_time)).setText(post.dateline);
        ((TextView) holder.getView(R.id.member_post_reply_post_content)).setText(post.subject);
        ((TextView) holder.getView(R.id.member_collect_post_reply_count)).setText(String.valueOf(post.replies));
        ((TextView) holder.getView(R.id.member_collect_post_collect_count)).setText(String.valueOf(post.number));
    }
}
