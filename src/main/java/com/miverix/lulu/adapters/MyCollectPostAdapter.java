/*
 * Lists a member's collected posts: author avatar, nickname, post time, a coloured
 * title-and-content preview, like and comment counts, and the source. The post text is either
 * rendered from HTML, for top posts tied to a game, or passed through PostUtil. Whitespace is then
 * removed with StringUtils.replaceBlank before the title is prefixed. Each field is either always
 * set or has an else branch that resets it, so recycled rows do not keep values from an earlier
 * post.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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

public class MyCollectPostAdapter extends BaseListAdapter<Post> {

    private View.OnClickListener mListener;

    public MyCollectPostAdapter(Context context, List<Post> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        Post post = getList().get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_member_collect_post,
                    parent, false);
        }
        CircularImageView userPhoto = ViewHolder.get(convertView,
                R.id.post_info_owner_icon);
        if (!TextUtils.isEmpty(post.getMember_photo())) {
            ImageLoader.getInstance().displayImage(post.getMember_photo(),
                    userPhoto, LuluApplication.getImgDisplay());
        } else {
            userPhoto.setImageResource(R.drawable.user_default_avatar);
        }

        TextView tvAuthorNickName = ViewHolder.get(convertView,
                R.id.post_info_tv_nickname);
        // An empty nickname or the value "0" counts as no nickname and clears the text.
        if (TextUtils.isEmpty(post.getMember_nick_name())
                || post.getMember_nick_name().equals("0")) {
            tvAuthorNickName.setText("");
        } else {
            tvAuthorNickName.setText(post.getMember_nick_name());
        }

        TextView tv_date = ViewHolder.get(convertView,
                R.id.post_info_tv_post_time);
        if (!TextUtils.isEmpty(post.getPost_time())) {
            // The post time is a timestamp string converted for display by DateUtils.
            tv_date.setText(DateUtils.ConvertDataByTimestamp(post
                    .getPost_time()));
        } else {
            tv_date.setText("");
        }

        String text = null;
        TextView tvPostContent = ViewHolder.get(convertView,
                R.id.member_post_reply_post_content);
        post.getPost_content();
        // A post whose post_top is "1" and whose game id is present and not "0" gets link
        // movement, and its HTML content is rendered to plain text. Every other post goes through
        // parseContent.
        if (post.getPost_top() != null
                && post.getPost_top().equals("1")
                && post.getPost_game_id() != null
                && !post.getPost_game_id().equals("0")) {

            tvPostContent.setMovementMethod(LinkMovementMethod
                    .getInstance());
            text = Html.fromHtml(post.getPost_content(), null, null)
                    .toString();
            text = StringUtils.replaceBlank(text);
        } else {

            text = parseContent(post);
            text = StringUtils.replaceBlank(text);
        }
        // A title longer than 5 characters is cut to 5 plus "...  ", then "-- " is appended. For
        // example, "ABCDEFG" becomes "ABCDE...  -- " (13 characters), while "Hi" becomes "Hi-- ".
        // The title must be non-null.
        String i = post.getPost_title();
        if (i.length() > 5) {
            i = i.substring(0, 5) + "...  ";
        }
        i += "-- ";
        String temp = i + text;
        SpannableStringBuilder style = new SpannableStringBuilder(i + text);

        // The prefix from 0 to its length is coloured blue. The grey span starts one character
        // before the prefix ends, at 12 in the example above, and runs to the end of the content.
        style.setSpan(new ForegroundColorSpan(Color.rgb(1, 190, 255)), 0,
                i.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.rgb(160, 160, 160)),
                i.length() - 1, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPostContent.setText(style);

        TextView tvReplyCount = ViewHolder.get(convertView,
                R.id.member_collect_post_collect_count);


        // An is_like value of 1 selects the liked label; any other value shows the like label.
        // Both show the like count in brackets.
        if (post.getIs_like() == 1) {
            tvReplyCount.setText("已赞[" + post.getPost_like() + "]");
        }else {
            tvReplyCount.setText("点赞[" + post.getPost_like() + "]");
        }

        TextView tvGoodCount = ViewHolder.get(convertView,
                R.id.member_collect_post_reply_count);
        // An empty return count is shown as 0.
        if (TextUtils.isEmpty(post.getPost_return_count())) {
            tvGoodCount.setText("评论[" + 0 + "]");
        } else {
            tvGoodCount.setText("评论[" + post.getPost_return_count() + "]");
        }

        TextView tvPostFrom = ViewHolder.get(convertView,
                R.id.post_info_tv_from);
        // When post_from is empty, the text is cleared, so a recycled row never keeps the previous
        // post's source.
        if (!TextUtils.isEmpty(post.getPost_from())) {
            tvPostFrom.setText("来自  " + post.getPost_from());

        } else {
            tvPostFrom.setText("");
        }

        return convertView;
    }

    /**
     * Converts raw post content into display text through the PostUtil singleton.
     */
    private String parseContent(Post post) {
        String content = post.getPost_content();
        return PostUtil.getInstance().getContent(content);
    }

}
