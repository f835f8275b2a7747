/*
 * Displays an official post followed by its replies in one list. Position 0 is the post header and
 * position n is reply n-1, so getCount, getItem and getItemId all shift by one. getView inflates a
 * separate layout for each of the two view types. It tags the header avatar and each reply avatar
 * with a member ID, keyed by the view's own ID. onClick reads that tag and opens the member's
 * profile unless it is -1. Replies from member -1 or from officialList show the app logo, and
 * officialList members also get their name in red.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Official;
import com.miverix.lulu.entities.OfficialReturn;
import com.miverix.lulu.ui.guild.GuildMemberInfoActivity;
import com.miverix.lulu.util.DateUtils;
import com.belvaro.lulu.widget.CircularImageView;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏动态adapter
 */
public class OfficialAdapter extends BaseAdapter implements View.OnClickListener{

    /**
     * View type of the header row; getItemViewType returns it only for position 0.
     */
    public static final int TYPE_POST = 0;
    public static final int TYPE_COMMENT = 1;
    private Official post;
    private List<OfficialReturn> list;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Matches the two view types, so the list recycles headers and replies separately.
     */
    private final int VIEW_TYPE = 2;
    private final int USER_ID=4181;
    /**
     * Tagged on the header avatar; onClick skips navigation for this ID.
     */
    private final String OFF_ID="-1"; //官方帖子的ID
    private final String OFF_NAME="撸撸研发"; //官方帖子的发帖人
    /**
     * Member IDs treated as official replies; filled in the constructor and checked by isOfficial.
     */
    private List<String> officialList=new ArrayList<String>();

    public OfficialAdapter(Context context, List<OfficialReturn> list, Official post) {
        this.post = post;
        this.list = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        officialList.add("1055");
        officialList.add("1148");
    }

    private List<OfficialReturn> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_POST : TYPE_COMMENT;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        OfficialReturn model = null;
        // model stays null for the header, which reads only post.
        if (position > 0) {
            model = getList().get(position - 1);
        }

        if (viewType == TYPE_POST) { //如果是第一条帖子信息
            if (convertView == null) {
                convertView = mInflater.
                        inflate(R.layout.item_post_info_header, parent, false);
            }

            CircularImageView image = (CircularImageView) ViewHolder.get(convertView, R.id.post_info_author_icon);
            image.setImageResource(R.drawable.ic_logo);
            // Tagged by the view ID, matching the lookup in onClick, so tapping the header avatar
            // does nothing.
            image.setTag(image.getId(), OFF_ID);
            image.setOnClickListener(this);

            TextView tv_name = (TextView) ViewHolder.get(convertView, R.id.post_reply_info_tv_nickname);
            tv_name.setText(OFF_NAME);

            TextView tv_index = (TextView) ViewHolder.get(convertView, R.id.post_info_tv_post_time);
            if (!TextUtils.isEmpty(post.getOfficial_time())) {
                tv_index.setText(DateUtils.GetTimestampByDate(post.getOfficial_time()));
            }

            TextView tv_content = (TextView) ViewHolder.get(convertView, R.id.post_info_post_content);
            tv_content.setAutoLinkMask(Linkify.ALL);
            // The title is set only when content exists; a post without content keeps whatever
            // title the row view already had.
            if (post.getOfficial_content() != null) {  //显示内容
                Spanned span = Html.fromHtml(post.getOfficial_content(), null, null);
                tv_content.setText(span);
                TextView tv_title = (TextView) ViewHolder.get(convertView, R.id.post_info_tv_post_title);
                tv_title.setText(post.getOfficial_title());
            }
        } else {
            if (convertView == null) {
                convertView = mInflater.
                        inflate(R.layout.comment_post_item_base, parent, false);
            }
            RoundImageView iv_avatar = (RoundImageView) ViewHolder.get(convertView, R.id.iv_avatar);
            //判断回复人在不在官方ID预置的集合中
            boolean isOfficial = isOfficial(model.getOffreturn_member(), officialList);
            // Cancelling first keeps a pending load for a recycled row from overwriting the image
            // set below.
            ImageLoader.getInstance().cancelDisplayTask(iv_avatar);
            //如果是手机实时ID不为-1 并且 不在集合中，显示网络头像
            if (model.getOffreturn_member().equals("-1")||isOfficial) {
                iv_avatar.setImageResource(R.drawable.ic_logo);
            } else if (!TextUtils.isEmpty(model.getReturn_member_photo())) {
                //如果头像地址不为空的话，设置头像
                ImageLoader.getInstance().displayImage(
                        model.getReturn_member_photo(),
                        iv_avatar, LuluApplication.getImgDisplay()
                );
            } else {
                iv_avatar.setImageDrawable(null);
            }
            iv_avatar.setTag(iv_avatar.getId(), model.getOffreturn_member());
            iv_avatar.setOnClickListener(this);

            TextView tv_index = (TextView) ViewHolder.get(convertView, R.id.post_reply_index);
            // The position equals the reply's 1-based number because reply 0 sits at position 1,
            // so the third reply shows 3楼.
            tv_index.setText(position + "楼");
            TextView tv_post_time=(TextView) ViewHolder.get(convertView, R.id.tv_post_time);
            tv_post_time.setText(DateUtils.GetTimestampByDate(model.getOffreturn_time()));
            TextView tv_name = (TextView) ViewHolder.get(convertView, R.id.post_reply_nick_name);
            // The name is set only when the reply has an ID; member -1 shows OFF_NAME instead of
            // the stored name.
            if (model.getOffreturn_id() != null){
                tv_name.setText(model.getOffreturn_member().equals("-1") ?
                        OFF_NAME : model.getReturn_member_name());
            }
            // The span covers the whole name and replaces the plain text set above, so official
            // names always show in red.
            if (isOfficial){  //如果在官方集合中，将用户名颜色置为红色
                SpannableStringBuilder spanName=new
                        SpannableStringBuilder(model.getReturn_member_name());
                spanName.setSpan(new ForegroundColorSpan(Color.RED),0,model.getReturn_member_name().length()
                        , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_name.setText(spanName);
            }
        }
        convertView.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Reads the tag under the view's own ID, as set in getView for both the header and reply
        // avatars.
        String memberId=v.getTag(v.getId()).toString();
        //点击官方头像不执行跳转
        if (!memberId.equals("-1")) {  //没有点击官方发言ID
            Intent intent = new Intent(mContext, GuildMemberInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("member_id", memberId);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * 加1是为了让头部信息显示
     */
    @Override
    public int getCount() {
        return getList().size() +1;
    }

    /**
     * 位置0 默认帖子内容， 其他都是评论
     */
    @Override
    public Object getItem(int position) {
        return position > 0 ? getList().get(position - 1) : post;
    }

    @Override
    public long getItemId(int position) {
        // The header uses the post's official_id and replies use their offreturn_id; both strings
        // must parse as a long.
        return Long.valueOf(position > 0 ? getList().get(position - 1).getOffreturn_id() : post.getOfficial_id());
    }

    //判断该ID是不是系统研发回复
    private boolean isOfficial(String member_id,List<String> list){
        // A linear scan over officialList, which holds two entries.
        for (String id:list){
            if (member_id.equals(id))
                return true;
        }
        return false;
    }
}
