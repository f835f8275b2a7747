/*
 * Renders the comments of a circle post. Each row shows the commenter's avatar, sex icon, name,
 * relative time and emoji-parsed text, followed by an inline list of second-level replies. Each
 * reply is built as a TextView with clickable nicknames. Up to 5 replies show at first. A "more"
 * footer loads 5 more per tap and, once every reply is shown, collapses back to the first 5. Taps
 * on the avatar open a profile page; reply and comment actions go to the listeners the host sets.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.sociaty.CircleCommentModel;
import com.miverix.lulu.data.model.sociaty.CommentTwoModel;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.util.List;

/**
 * Description：战圈详情页面适配器
 */

public class CircleDetailAdapter extends BaseListAdapter<CircleCommentModel> {

    /**
     * Shared by all rows. bindView and addCommentView point it at one row's replies before calling
     * addComment, which reads from this field.
     */
    private List<CommentTwoModel> mCommentList;

    /**
     * Host callbacks for tapping a reply's author nickname (ReplyToComer) or its target nickname
     * (ReplyToAnswer). Both receive the top-level comment id and the circle id.
     */
    public interface ReplyListen {
        void ReplyToComer(String member_id, String member_nick_name, String comment_id, String Circle_id);

        void ReplyToAnswer(String member_id_to, String member_nick_name_to, String commmon_id, String Circle_id);
    }

    private ReplyListen replyListen;

    public void setReplyListen(ReplyListen replyListen) {
        this.replyListen = replyListen;
    }

    /**
     * Fired when the comment icon of a top-level row is tapped, carrying that row's
     * CircleCommentModel.
     */
    public interface SendMsgListen {
        void SendCommon(CircleCommentModel commentModel);
    }

    private SendMsgListen sendMsgListen;

    public void setSendMsgListen(SendMsgListen sendMsgListen) {
        this.sendMsgListen = sendMsgListen;
    }

    public CircleDetailAdapter(Context mContext, List<CircleCommentModel> list) {
        super(mContext, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
                parent, R.layout.item_circle_detail, position);
        final CircleCommentModel commentModel = list.get(viewHolder.getPosition());
        final LinearLayout fgl_circle_common = (LinearLayout) viewHolder.getView(R.id.ll_circle_common);
        ImageView iv_circle_common = (ImageView) viewHolder.getView(R.id.iv_circle_common);
        // Tapping the row's comment icon forwards this comment to sendMsgListen, if one is set.
        iv_circle_common.setOnClickListener(new sendCommonListen(commentModel));
        viewHolder.setImageRoundUrl(R.id.iv_circle_icon, commentModel.getMember_photo());

        SimpleDraweeView userIcon = (SimpleDraweeView) viewHolder.getView(R.id.iv_circle_icon);
        userIcon.setOnClickListener(new SeeDetailListen(commentModel));

        SimpleDraweeView sex = (SimpleDraweeView) viewHolder.getView(R.id.iv_circle_sex);
        // Sex "0" passes resource 0, "1" shows the male icon, and any other value shows the female
        // icon.
        ImageLoader.display(commentModel.getMember_sex().equals("0") ? 0 :
                commentModel.getMember_sex().equals("1") ? R.mipmap.icon_male : R.mipmap.icon_female, sex);
        viewHolder.setText(R.id.tv_circle_name, commentModel.getMember_nick_name());
        // add_time must be a numeric string, since Long.valueOf throws NumberFormatException
        // otherwise.
        viewHolder.setText(R.id.tv_circle_time, DateUtil.getDiffTime(Long.valueOf(commentModel.getAdd_time())));
        TextView textView = (TextView) viewHolder.getView(R.id.tv_circle__title);

        textView.setText(Emoparser.getInstance(mContext).emoCharsequence(commentModel.getContent()));
        // Cleared on every bind because the recycled row may still hold reply views from another
        // comment.
        fgl_circle_common.removeAllViews();
        //循环遍历回复列表
        if (commentModel.getCommentTwoModelList().size() == 0) {
            fgl_circle_common.setVisibility(View.GONE);
        } else {
            mCommentList = commentModel.getCommentTwoModelList();
            // With more than 5 replies, only indices 0 to 4 are added, followed by the "see more"
            // footer view as the last child.
            if (mCommentList.size() > 5) {
                //只取的前5条评论
                addComment(commentModel, fgl_circle_common, 0, 5);
                //查看更多回复
                final View view = View.inflate(mContext, R.layout.view_more_comment, null);
                RelativeLayout mRl = (RelativeLayout) view.findViewById(R.id.rl_see_more);
                final TextView more_Tv = (TextView) view.findViewById(R.id.more_Tv);
                mRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In the collapsed state, all reply views are dropped first.
                        // addCommentView then sees no children and rebuilds the first 5 plus the
                        // footer.
                        if (more_Tv.getText().equals("收起")) {
                            fgl_circle_common.removeAllViews();
                        }
                        addCommentView(fgl_circle_common, view, commentModel, more_Tv);
                    }
                });
                fgl_circle_common.addView(view);
            } else {
                addComment(commentModel, fgl_circle_common, 0, mCommentList.size());
            }
            fgl_circle_common.setVisibility(View.VISIBLE);
        }
        return viewHolder.getConvertView();
    }

    /**
     * Example with 12 replies. The row starts with 5 replies plus the footer (6 children). The
     * first tap adds indices 5 to 9, giving 11 children, and the label stays "more". The second
     * tap adds the remaining 10 and 11, giving 13 children, and the label becomes "收起". After a
     * collapse, children are 0 and childCount is -1, so the next pass adds indices 0 to 4 again.
     */
    private void addCommentView(LinearLayout fgl_circle_common, View view, CircleCommentModel commentModel, TextView more_Tv) {
        // Re-read from this row's model because another row's bind may have overwritten the shared
        // field since this row was shown.
        mCommentList = commentModel.getCommentTwoModelList();
        // Subtracting 1 leaves out the footer, so this is the number of reply views shown.
        int childCount = fgl_circle_common.getChildCount() - 1;
        if (childCount < mCommentList.size()) {
            // The footer is taken out before adding replies and re-added afterwards, which keeps
            // it the last child.
            fgl_circle_common.removeView(view);
            if (childCount + 5 > mCommentList.size()) {
                //加载剩余条数
                addComment(commentModel, fgl_circle_common, childCount > 0 ? childCount : 0, mCommentList.size() - fgl_circle_common.getChildCount());
            } else {
                //一次加载更多5个回复
                addComment(commentModel, fgl_circle_common, childCount > 0 ? childCount : 0, 5);
            }
            fgl_circle_common.addView(view);

            // The label depends on whether any replies are still hidden, again leaving the footer
            // out of the count.
            if (fgl_circle_common.getChildCount() - 1 < mCommentList.size()) {
                more_Tv.setText("点击显示更多回复");
                more_Tv.setCompoundDrawables(setDrawableLeft(R.mipmap.see_more), null, null, null);
            } else {
                more_Tv.setText("收起");
                more_Tv.setCompoundDrawables(setDrawableLeft(R.mipmap.close_common), null, null, null);
            }
        }
    }

    /**
     * 设置文本左图标
     */
    private Drawable setDrawableLeft(int resId) {
        Drawable drawable = mContext.getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // or the icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 该方法决定 动态添加多少回复
     *
     * @param position 表示从position位置上添加
     * @param length   表示添加几条数据
     */
    private void addComment(CircleCommentModel commentModel, LinearLayout fgl_circle_common, int position, int length) {
        // Adds replies from mCommentList at indices position through position+length-1. Callers
        // must keep that range within the list.
        for (int i = position; i < position + length; i++) {
            CommentTwoModel comment = mCommentList.get(i);
            setClickableSpanForTextView(fgl_circle_common, comment, commentModel.getComment_id());
        }
    }

    /**
     * 跳转至某人的详情页面
     */
    class SeeDetailListen implements View.OnClickListener {
        private CircleCommentModel commentModel;

        public SeeDetailListen(CircleCommentModel commentModel) {
            this.commentModel = commentModel;
        }

        @Override
        public void onClick(View v) {
            //判断是否自己的信息
            if (Long.parseLong(commentModel.getMember_id()) == DragonApp.INSTANCE.getUserId_2()) {
                //自己数据信息
                Bundle bundle = new BundleWidth().with("targetClass", MyDetailFragment.class).with("ARGS_MEMBER_ID",
                        Long.valueOf(commentModel.getMember_id())).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            } else {
                Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class).with("ARGS_MEMBER_ID",
                        Long.valueOf(commentModel.getMember_id())).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        }
    }

    /**
     * 创建一个等待回复的声明
     */
    class sendCommonListen implements View.OnClickListener {
        private CircleCommentModel commentModel;

        public sendCommonListen(CircleCommentModel commentModel) {
            this.commentModel = commentModel;
        }

        @Override
        public void onClick(View v) {
            if (sendMsgListen != null) {
                sendMsgListen.SendCommon(commentModel);
            }
        }
    }

    /**
     * Builds one reply line as "from 回复 to : content". Each nickname gets its own ClickableSpan
     * across its full length, and the line is appended as a new child of the row's reply layout.
     */
    private void setClickableSpanForTextView(LinearLayout linearLayout, CommentTwoModel commentTwoModel, String common_id) {

        TextView textView = new TextView(mContext);
        String from = commentTwoModel.getMember_nick_name();
        String to = commentTwoModel.getMember_nick_name_to();

        SpannableString sp = new SpannableString(from);
        sp.setSpan(new frommListen(commentTwoModel, common_id), 0, from.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString sp1 = new SpannableString(to);
        sp1.setSpan(new toListen(commentTwoModel, common_id), 0, to.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(sp);
        textView.setPadding(5, 5, 5, 5);
        textView.append(" 回复 ");
        textView.append(sp1);
        textView.append(" : ");
        textView.append(commentTwoModel.getContent());
        textView.setLinkTextColor(Color.BLUE);
        // LinkMovementMethod is what passes taps on the text to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setFocusable(false);
        textView.setClickable(false);
        textView.setLongClickable(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        linearLayout.addView(textView);
    }

    /**
     * 回复第二评论的内容区域
     */
    class toListen extends ClickableSpan {

        private CommentTwoModel commentTwoModel;
        private String common_id;

        public toListen(CommentTwoModel commentTwoModel, String common_id) {
            this.commentTwoModel = commentTwoModel;
            this.common_id = common_id;
        }

        @Override
        public void onClick(View widget) {
            if (replyListen != null) {
                // The target nickname replies to the target member, using call_member_id and
                // member_nick_name_to.
                replyListen.ReplyToAnswer(commentTwoModel.getCall_member_id(), commentTwoModel.getMember_nick_name_to(),
                        common_id, commentTwoModel.getCircle_id());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Because super runs first and this color is set afterwards, this color replaces the
            // TextView's link color for the span.
            ds.setColor(Color.rgb(114, 157, 235));
            /**
             * 去掉下划线
             */
            ds.setUnderlineText(false);
        }
    }

    /**
     * 从第二评论的标题区域
     */
    class frommListen extends ClickableSpan {

        private CommentTwoModel commentTwoModel;
        private String common_id;

        public frommListen(CommentTwoModel commentTwoModel, String common_id) {
            this.commentTwoModel = commentTwoModel;
            this.common_id = common_id;
        }

        @Override
        public void onClick(View widget) {
            if (replyListen != null) {
                // The author nickname replies to the reply's author, using member_id and
                // member_nick_name.
                replyListen.ReplyToComer(commentTwoModel.getMember_id(), commentTwoModel.getMember_nick_name(),
                        common_id, commentTwoModel.getCircle_id());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.rgb(114, 157, 235));
            /**
             * 去掉下划线
             */
            ds.setUnderlineText(false);
        }
    }
}
