/*
 * Feeds a guild page list: row 0 is a header built from the Guild object, and every later row
 * shows one Post, either as a normal post or as a top post. getItemViewType picks the row type,
 * and bindView switches on it to inflate and fill the matching layout. The header shares state
 * with the caller through the Guild, the membership flag and one click listener used by the banner
 * and the sign-in view. It also hosts a horizontal game strip backed by a GuildGameAdapter built
 * in the constructor.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.ui.guild.GuildGiftHallActivity;
import com.miverix.lulu.ui.message.ChatActivity;
import com.miverix.lulu.ui.post.PostCreateActivity;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.PostUtil;
import com.miverix.lulu.util.StringUtils;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.CircularImageView;
import com.miverix.lulu.view.widget.HorizontalListView;

import java.util.List;

public class GuildAfterJoinAdapter extends BaseListAdapter<Post> {
    private Context mContext;
    /**
     * Built once in the constructor from gameList with deleteable false, then reattached to the
     * header's game strip on every header bind.
     */
    private GuildGameAdapter guildGameAdapter;
    /**
     * The same list is passed to super; bindView reads rows through this reference, while
     * getItemViewType reads the inherited list field.
     */
    private List<Post> postList;
    /**
     * Read when a header button is clicked, not when it is bound. The gift hall and new-topic
     * actions open only when it is true; otherwise a toast is shown. It is set only in the
     * constructor.
     */
    private boolean isGuildMember;
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;
    public static final int POST_TOP = 2;
    /**
     * ListView needs every value from getItemViewType (0, 1 or 2) to be below this count, so
     * adding a row type means raising it.
     */
    private final int VIEW_COUNOT = 3;
    private Guild guild;
    /**
     * Caller-supplied listener set on the banner image and on the sign-in view; it receives
     * whichever view was clicked.
     */
    private View.OnClickListener onClick;
    private UserGroup userGroup;

    public GuildAfterJoinAdapter(Context context, List<Post> list, List<Game> gameList, Guild guild, boolean isGuildMember, View.OnClickListener onClickListener) {
        super(context, list);
        mContext = context;
        guildGameAdapter = new GuildGameAdapter(context, gameList, false);
        postList = list;
        this.guild = guild;
        this.isGuildMember = isGuildMember;
        this.onClick = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever its Post holds. Any other Post whose own
        // getItemViewType() is 3 becomes a top post, and everything else a normal one. For
        // example, posts [p0, p1 (type 3), p2 (type 1)] give row types 0, 2, 1.
        return position == 0 ? TYPE_HEAD : list.get(position).getItemViewType() == 3 ? POST_TOP : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_COUNOT;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        int typeView = getItemViewType(position);
        // Fetched for every row, including the header, so the list needs an element at index 0
        // even though the header never reads it.
        Post model = postList.get(position);
        switch (typeView) {
            case TYPE_HEAD:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.guild_after_join_header, parent, false);
                }
                TextView tv_gift = ViewHolder.get(convertView, R.id.tv_gift);
                TextView tv_guild_member_count = ViewHolder.get(convertView, R.id.tv_guild_member_count);
                tv_guild_member_count.setText(guild.getSociaty_count());
                TextView tv_guild_gift_count = ViewHolder.get(convertView, R.id.tv_guild_gift_count);
                tv_guild_gift_count.setText(guild.getSociaty_gift_count());
                // The header listeners are recreated on each header bind and read guild and
                // isGuildMember only at click time.
                tv_gift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isGuildMember) {
                            Intent intent = new Intent(mContext, GuildGiftHallActivity.class);
                            Bundle bundle = new Bundle();
                            // The gift hall receives only the guild id, under the key sociaty_id.
                            bundle.putString("sociaty_id", guild.getSociaty_id());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Util.showToast(mContext.getResources().getString(R.string.no_guild_member));
                        }
                    }
                });
                TextView tv_chat = ViewHolder.get(convertView, R.id.tv_chat);
                tv_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // Chat opens for members and non-members alike, as chat type 2, addressed
                        // to the guild's group server id.
                        intent.putExtra("chatType", 2);
                        intent.putExtra("groupId", guild.getGroup_server_id());
                        mContext.startActivity(intent);
                    }
                });
                TextView btn_post_topic = ViewHolder.get(convertView, R.id.btn_post_topic);
                btn_post_topic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isGuildMember) {
                            Intent intent = new Intent(mContext, PostCreateActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("post_sociaty_id", guild.getSociaty_id());
                            // The guild id goes under post_sociaty_id, and action carries a fixed
                            // source name for the create screen.
                            bundle.putString("action", "GuildAfterJoinActivity");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Util.showToast(mContext.getResources().getString(R.string.no_guild_member));
                        }
                    }
                });
                ImageView iv_banner = (ImageView) convertView.findViewById(R.id.iv_guild_background);
                // An empty banner URL falls back to a bundled drawable, so the banner always gets
                // an image set.
                if (!TextUtils.isEmpty(guild.getSociaty_banner())) {
                    ImageLoader.getInstance().displayImage(guild.getSociaty_banner(), iv_banner);
                } else {
                    iv_banner.setImageResource(R.drawable.b_tuu);
                }
                if (iv_banner != null) {
                    iv_banner.setOnClickListener(onClick);
                }
                HorizontalListView layout_guild_settled_games_container = ViewHolder.get(convertView, R.id.game_list);
                layout_guild_settled_games_container.setAdapter(guildGameAdapter);
                TextView tv_guild_group = ViewHolder.get(convertView, R.id.tv_sign);
                // Once signed, the sign-in view is disabled and relabeled, so the shared listener
                // fires from it only while the guild is unsigned.
                tv_guild_group.setEnabled(!guild.isSigned());
                tv_guild_group.setText(guild.isSigned() ? "已签到" : "签到");
                if (onClick != null) {
                    tv_guild_group.setOnClickListener(onClick);
                }
                TextView tv_guild_id = ViewHolder.get(convertView,R.id.guild_detail_guild_id);
                // The id is wrapped in a fixed prefix and brackets; for example, id 123 gives
                // "[公会ID:123]".
                tv_guild_id.setText("[公会ID:"+guild.getSociaty_id()+"]");
                ImageView iv_guild_logo = ViewHolder.get(convertView, R.id.iv_guild_logo);
                // The logo is loaded only when a URL exists; with none, the view keeps whatever
                // image it already had.
                if (!TextUtils.isEmpty(guild.getSociaty_image())) {
                    ImageLoader.getInstance().displayImage(guild.getSociaty_image(), iv_guild_logo);
                }
                TextView tvGuildNotice = ViewHolder.get(convertView, R.id.guild_after_join_guild_notice);
                tvGuildNotice.requestFocus();
                tvGuildNotice.setText(guild.getSociaty_notice());
                break;
            case TYPE_ITEM:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.guild_post_item, parent, false);
                }
                // Only posts whose post_top is null or "0" are bound here; for any other value the
                // view is returned as-is, without its fields set.
                if (model.getPost_top() == null || model.getPost_top().equals("0")) {
                    View normalPost = ViewHolder.get(convertView, R.id.guild_normal_post);
                    View topPostView = ViewHolder.get(convertView, R.id.guild_top_post);
                    // The item layout holds both the normal and the top variant; this branch shows
                    // only the normal one.
                    topPostView.setVisibility(View.GONE);
                    normalPost.setVisibility(View.VISIBLE);

                    CircularImageView user_photo = ViewHolder.get(convertView, R.id.guild_post_info_author_icon);
                    TextView tvTitle = ViewHolder.get(convertView, R.id.guild_post_tv_title);
                    TextView tvDate = ViewHolder.get(convertView, R.id.guild_post_tv_date);
                    TextView tvContent = ViewHolder.get(convertView, R.id.guild_post_tv_desc);
                    // An avatar value of "0" counts as no photo, the same as empty, and gets the
                    // default avatar.
                    if (!TextUtils.isEmpty(model.getAuthor_photo()) && !model.getAuthor_photo().equals("0")) {
                        ImageLoader.getInstance().displayImage(model.getAuthor_photo(), user_photo, LuluApplication.getImgDisplay());
                    } else {
                        user_photo.setImageResource(R.drawable.user_default_avatar);
                    }
                    // Clearing the date when it is missing keeps a recycled row from showing
                    // another post's time.
                    if (!TextUtils.isEmpty(model.getPost_time())) {
                        tvDate.setText(DateUtils.ConvertDataByTimestamp(model.getPost_time()));
                    } else {
                        tvDate.setText("");
                    }
                    tvTitle.setText(model.getPost_title());
                    // Whitespace is stripped by StringUtils.replaceBlank before the text goes
                    // through PostUtil's getContent.
                    tvContent.setText(PostUtil.getInstance().getContent(StringUtils.replaceBlank(model.getPost_content())));
                    break;
                }
                break;
            case POST_TOP:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.guild_post_item, parent, false);
                }
                // Uses the same layout as normal rows with the visibility reversed; only the title
                // is filled for top posts.
                View normalPost = ViewHolder.get(convertView, R.id.guild_normal_post);
                View topPostView = ViewHolder.get(convertView, R.id.guild_top_post);
                topPostView.setVisibility(View.VISIBLE);
                normalPost.setVisibility(View.GONE);
                TextView tvTopPostTitle = ViewHolder.get(convertView, R.id.top_post_tv_title);
                tvTopPostTitle.setText(model.getPost_title());
                break;
        }
        return convertView;
    }
}
