/*
 * Lists posts the member has replied to. Each row shows the author's avatar and nickname, the post
 * title, time, content, like and comment counts, the member's reply text and where the post came
 * from. Content takes one of two paths: top posts tied to a game are rendered as HTML with
 * clickable links, and all others go through PostUtil.getContent. The reply text also passes
 * through PostUtil, then through StringUtils.replaceBlank.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.PostUtil;
import com.miverix.lulu.util.StringUtils;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

/**
 * 我的回复帖子
 *
 */
public class MyReplyPostAdapter extends BaseListAdapter<Post> {

    /**
     * Listener passed in at construction and kept by the adapter.
     */
    private View.OnClickListener mListener;

    public MyReplyPostAdapter(Context context, List<Post> list,
                              View.OnClickListener listener) {
        super(context, list);
        mListener = listener;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        Post post = getList().get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_member_reply_post, parent, false);
        }

        CircularImageView userPhoto = ViewHolder.get(convertView,
                R.id.post_info_owner_icon);
        // An empty photo URL falls back to the default user avatar drawable.
        if (!TextUtils.isEmpty(post.getMember_photo())) {

            ImageLoader.getInstance().displayImage(post.getMember_photo(),
                    userPhoto, LuluApplication.getImgDisplay());
        } else {
            userPhoto.setImageResource(R.drawable.user_default_avatar);
        }

        TextView tvAuthorNickName = ViewHolder.get(convertView,
                R.id.post_info_tv_nickname);
        // A missing nickname, or the value "0", is shown as blank text.
        if (TextUtils.isEmpty(post.getMember_nick_name())
                || post.getMember_nick_name().equals("0")) {
            tvAuthorNickName.setText("");
        } else {
            tvAuthorNickName.setText(post.getMember_nick_name());
        }

        TextView tv_title = ViewHolder.get(convertView,
                R.id.post_reply_post_title);
        tv_title.setText(post.getPost_title());

        TextView tv_date = ViewHolder.get(convertView,
                R.id.post_info_tv_post_time);
        // The post time is formatted by DateUtils.ConvertDataByTimestamp. An empty time is set to
        // "" so a recycled row does not keep the previous row's date.
        if (!TextUtils.isEmpty(post.getPost_time())) {
            tv_date.setText(DateUtils.ConvertDataByTimestamp(post
                    .getPost_time()));
        } else {
            tv_date.setText("");
        }

        TextView tv_content = ViewHolder.get(convertView,
                R.id.post_reply_post_content);

        post.getPost_content();

        CharSequence content;

        // The HTML path applies only when post_top is "1" and post_game_id is set and not "0". For
        // example, post_top "1" with game id "0" goes to parseContent. The null checks run first,
        // so equals is never called on null.
        if (post.getPost_top() != null && post.getPost_top().equals("1") && post.getPost_game_id() != null && !post.getPost_game_id().equals("0")) {

            // LinkMovementMethod makes links in the HTML clickable. It is set only on this path,
            // and it stays on a recycled view for the rows bound to it afterwards.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());

            content= Html.fromHtml( post.getPost_content() ,null,null);

        } else {
            content = parseContent(post);
        }

        tv_content.setText(content);

        TextView tvReplyCount = ViewHolder.get(convertView,
                R.id.post_collect_count);

        // is_like equal to 1 picks the liked label; any other value shows the like prompt. Both
        // are followed by the count in brackets, so a count of 5 gives "[5]".
        if (post.getIs_like() == 1) {
            tvReplyCount.setText("已赞[" + post.getPost_like() + "]");
        } else {
            tvReplyCount.setText("点赞[" + post.getPost_like() + "]");
        }

        TextView tvGoodCount = ViewHolder.get(convertView,
                R.id.post_reply_count);

        // An empty reply count is shown as 0 in brackets, not left blank.
        if (TextUtils.isEmpty(post.getPost_return_count())) {
            tvGoodCount.setText("评论[0]");
        } else {
            tvGoodCount.setText("评论["
                    + post.getPost_return_count() + "]");
        }

        TextView tvReplyContent = ViewHolder.get(convertView,
                R.id.post_info_reply_content);

        String postContent = PostUtil.getInstance().getContent(post.getPost_return_content());

        tvReplyContent.setText(StringUtils.replaceBlank(postContent));

        TextView tvPostFrom = ViewHolder.get(convertView,
                R.id.post_info_tv_from);

        // The source is shown after a fixed prefix. An empty source clears the field so a recycled
        // row does not keep the old text.
        if (!TextUtils.isEmpty(post.getPost_from())) {
            tvPostFrom.setText("来自  " + post.getPost_from());
        } else {
            tvPostFrom.setText("");
        }

        return convertView;
    }

    /**
     * Plain-text content path, used for every post that is not a game-linked top post.
     */
    private String parseContent(Post post) {
        return PostUtil.getInstance().getContent(post.getPost_content());
    }
}
