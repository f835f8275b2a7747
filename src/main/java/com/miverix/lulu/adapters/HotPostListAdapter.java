/*
 * Builds the rows of a post feed: row 0 is a slideshow of hall links, and every other row is a
 * post card showing the author's avatar and nickname, title, time, content, an image grid, like
 * and comment counts, and origin. BaseListAdapter provides the data list, mInflater and mContext,
 * and this class fills rows through its bindView override. A post's displayed text and image URLs
 * both come from its raw content via PostUtil. Pinned posts tied to a game are rendered as HTML
 * with clickable links instead.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ui.single.ViewPhotoActivity;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.HallUtils;
import com.miverix.lulu.util.PostUtil;
import com.belvaro.lulu.widget.CircularImageView;
import com.miverix.lulu.widget.SlideShowView;

import java.util.ArrayList;
import java.util.List;

public class HotPostListAdapter extends BaseListAdapter<Post> {

    /**
     * Public so other code can compare against the values getItemViewType returns; they must stay
     * within 0 to getViewTypeCount() - 1.
     */
    public static final int ADV = 0;
    public static final int ITEM = 1;

    /**
     * Slide i of the slideshow corresponds to index i of this list, which the slide click handler
     * relies on.
     */
    protected List<HallLink> hallLinkList;

    public HotPostListAdapter(Context context, List<Post> list, List<HallLink> hallLinkList) {
        super(context, list);
        this.hallLinkList = hallLinkList;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = ITEM;
        if (position == 0) {
            viewType = ADV;
        }
        return viewType;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // The post is fetched even for row 0, so the list must hold an element at position 0,
        // although that post is never displayed.
        final Post post = getList().get(position);
        int viewType = getItemViewType(position);
        if (viewType == ADV) {
            // The slideshow row is inflated fresh on every bind and ignores convertView, so its
            // slides and listener are rebuilt each time row 0 is bound.
            convertView = mInflater.inflate(R.layout.hall_adv_view, parent, false);
            SlideShowView ssv = (SlideShowView) convertView.findViewById(R.id.SlideShowViewAdv);
            List<String> listUrls = new ArrayList<String>();
            List<String> detailList = new ArrayList<String>();
            List<String> titleList = new ArrayList<String>();
            // The three lists are filled in parallel, so image, link and title i all describe
            // hallLinkList index i.
            for (HallLink hl : hallLinkList) {
                listUrls.add(hl.getHall_image());
                detailList.add(hl.getHall_link());
                titleList.add(hl.getHall_link_name());
            }
            ssv.setImageUrlList(listUrls, detailList, titleList, true);
            ssv.setOnPagerItemClickListener(new SlideShowView.IOnPagerItemClickListener() {
                @Override
                public void OnClickListener(String imageDetailUrl, int itemIndex) {
                    HallLink hl = hallLinkList.get(itemIndex);
                    HallUtils.getInstance().jumpToActivity(mContext, hl);
                }
            });
        } else {
            // A recycled post view is reused, so every field below is set on each bind, including
            // its empty or default branch, to stop a previous post's values showing through.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_my_post, parent, false);
            }
            CircularImageView userPhoto = (CircularImageView) ViewHolder.get(convertView,R.id.post_info_owner_icon);
            if (!TextUtils.isEmpty(post.getMember_photo())) {
                ImageLoader.getInstance().displayImage(post.getMember_photo(),
                        userPhoto, LuluApplication.getImgDisplay());
            }else {
                userPhoto.setImageResource(R.drawable.user_default_avatar);
            }
            // 作者昵称
            TextView tvAuthorNickName = (TextView) ViewHolder.get(convertView,R.id.post_info_tv_nickname);
            // "0" is treated like a missing nickname.
            if (TextUtils.isEmpty(post.getMember_nick_name())
                    || post.getMember_nick_name().equals("0")){
                tvAuthorNickName.setText("");
            } else {
                tvAuthorNickName.setText(post.getMember_nick_name());
            }
            // 标题
            TextView tv_title = (TextView) ViewHolder.get(convertView,R.id.post_info_tv_post_title);
            tv_title.setText(post.getPost_title());
            // 发表时间
            TextView tv_date = (TextView) ViewHolder.get(convertView,R.id.post_info_tv_post_time);
            if (!TextUtils.isEmpty(post.getPost_time())) {
                tv_date.setText(DateUtils.ConvertDataByTimestamp(post.getPost_time()));
            } else {
                tv_date.setText("");
            }
            // 内容
            TextView tv_content = (TextView) ViewHolder.get(convertView,R.id.post_info_post_content);
            String content = post.getPost_content();
            final CharSequence text;
            // HTML rendering with clickable links is used only when the post is pinned ("1") and
            // carries a game id other than "0"; any other post shows the text extracted by
            // parseContent.
            if (post.getPost_top() != null
                    && post.getPost_top().equals("1")
                    && post.getPost_game_id() != null
                    && !post.getPost_game_id().equals("0")) {
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                text = Html.fromHtml(post.getPost_content(), null, null);
            } else {
                text = parseContent(post);
            }
            tv_content.setText(text);
            // 图片列表
            final List<String> imageList = this.parseImageList(post);
            // A new image adapter is built on every bind from the URLs extracted from the post
            // content.
            final PostImageAdapter imageAdapter = new PostImageAdapter(mContext, imageList);
            final GridView horizontalListView = (GridView) ViewHolder.get(convertView,R.id.my_post_post_img);
            // The grid is hidden when the post has no images; tapping image n opens
            // ViewPhotoActivity with the whole list and position n.
            if (imageList != null && imageList.size() > 0) {
                horizontalListView.setVisibility(View.VISIBLE);
                horizontalListView.setAdapter(imageAdapter);
                horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent=ViewPhotoActivity.getIntent(mContext);
                        Bundle data=ViewPhotoActivity.getBundle(imageList, position);
                        intent.putExtras(data);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                horizontalListView.setVisibility(View.GONE);
            }
            // 喜欢数
            TextView tvReplyCount = (TextView) ViewHolder.get(convertView,R.id.my_post_good_count);
            // This view shows the like count, labelled "已赞" (liked) when is_like is 1 and "点赞"
            // (like) otherwise, for example "点赞[12]".
            if (post.getIs_like() == 1) {
                tvReplyCount.setText("已赞[" + post.getPost_like() + "]");
            } else {
                tvReplyCount.setText("点赞[" + post.getPost_like() + "]");
            }
            // 评论数
            TextView tvGoodCount = (TextView) ViewHolder.get(convertView,R.id.my_post_reply_count);
            // An empty comment count is shown as "评论[0]" (comments) rather than "评论[]".
            if (TextUtils.isEmpty(post.getPost_return_count())) {
                tvGoodCount.setText("评论[0]");
            } else {
                tvGoodCount.setText("评论[" + post.getPost_return_count() + "]");
            }
            // 来自
            TextView tvPostFrom = (TextView) ViewHolder.get(convertView,R.id.post_info_tv_from);
            if (!TextUtils.isEmpty(post.getPost_from())) {
                // Prefixes the origin with "来自" (from); with no origin, the text is cleared.
                tvPostFrom.setText("来自  " + post.getPost_from());
            } else {
                tvPostFrom.setText("");
            }
        }
        return convertView;
    }

    /**
     * 截取帖子显示内容
     */
    private String parseContent(Post post) {
        // Returns the display text that PostUtil derives from the raw post content.
        return PostUtil.getInstance().getContent(post.getPost_content());
    }

    /**
     * 截取指定帖子的图片地址列表
     */
    private List<String> parseImageList(Post post) {
        // Returns the image URLs that PostUtil extracts from the raw post content; an empty result
        // hides the grid in bindView.
        return PostUtil.getInstance().getImageList(post.getPost_content());
    }
}
