/*
 * Renders notification rows whose models carry the original post, sender, like and comment as JSON
 * strings, parsed with fastjson on every bind. Each row shows the post author and text, then the
 * sender and time, then either the like text or the comment with a reply control. Whether a row's
 * reply box is open is kept per notify id in a map. The row whose reply button was tapped last is
 * also remembered, so its input regains focus when rows are rebound. Submitting from the input
 * passes the post id, trimmed text and parsed comment to the registered listener and closes the
 * box. Rows themselves are disabled, so taps go to avatars, name links and reply controls.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.message.CircleObj;
import com.miverix.lulu.data.model.message.CommentObj;
import com.miverix.lulu.data.model.message.DynamicModel;
import com.miverix.lulu.data.model.message.FavourObj;
import com.miverix.lulu.data.model.message.SendMemberObj;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicNotifyAdapter extends BaseListAdapter<DynamicModel> {
    private InputMethodManager mInputManager;
    private FragmentActivity activity;
    /**
     * Maps a notify id to whether its reply box is open. A row gets false on its first bind with a
     * comment; the reply button sets it true and submitting sets it false.
     */
    private Map<Long,Boolean> tag = new HashMap<>();
    /**
     * May be null; then submitting does nothing and the box stays open.
     */
    private SendMsgListen listen;
    /**
     * Adapter position of the row whose reply button was tapped last; -1 means none.
     */
    private int touchedPosition = -1;


    public void setListen(SendMsgListen listen) {
        this.listen = listen;
    }

    /**
     * Receives the post id as a string, the trimmed reply text and the comment being replied to.
     */
    public interface SendMsgListen{
        public void SendCommon(String id,String content,CommentObj obj);
    }

    public DynamicNotifyAdapter(Context context, List<DynamicModel> list,FragmentActivity activity) {
        super(context, list);
        mInputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.activity = activity;
    }

    /**
     * toggleSoftInput flips the keyboard state, so it hides the keyboard if it is already showing.
     */
    private void showKeyboard(){
        mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_dynamic_notify,  position);
        final DynamicModel model = getItem(viewHolder.getPosition());
        final CircleObj circleObj = JSON.parseObject(model.getCircleObj(),CircleObj.class);


        //原始圈子
        SimpleDraweeView circleAvatar = (SimpleDraweeView) viewHolder.getView(R.id.civ_dynamic_ori_avatar);
        ImageLoader.displayAvatar(circleObj.getMember_photo(),circleAvatar);
        circleAvatar.setOnClickListener(new UserInfoOnClick(circleObj.getMember_id()));
        viewHolder.setText(R.id.tv_dynamic_ori_name,circleObj.getMember_nick_name());
        ImageView gender = (ImageView)viewHolder.getView(R.id.iv_dynamic_ori_gender);
        // Sex 1 gets the male icon; any other value gets the female icon.
        gender.setImageResource(circleObj.getMember_sex()==1?R.mipmap.icon_male:R.mipmap.icon_female);
        String text ;
        // Falls back to the post title when the post has no content; if both are empty the field
        // is cleared so a recycled row shows nothing stale.
        if (TextUtils.isEmpty(circleObj.getContent())){
            text  = circleObj.getTitle();
        }else {
            text = circleObj.getContent();
        }
        if(!TextUtils.isEmpty(text)){
            viewHolder.setText(R.id.tv_dynamic_ori_content, Emoparser.getInstance(mContext).emoCharsequence(text));
        }else{
            viewHolder.setText(R.id.tv_dynamic_ori_content,"");
        }

        final LinearLayout dynamicOld = (LinearLayout) viewHolder.getView(R.id.ll_dynamic_old);
        final TextView btnReply = (TextView) viewHolder.getView(R.id.tv_dynamic_reply);

        final SendMemberObj sendMemberObj = JSON.parseObject(model.getSendMemberObj(),SendMemberObj.class);
        final SimpleDraweeView sendAvatar = (SimpleDraweeView) viewHolder.getView(R.id.civ_dynamic_avatar);
        ImageLoader.displayAvatar(sendMemberObj.getMember_photo(), sendAvatar);
        viewHolder.setText(R.id.tv_dynamic_name,sendMemberObj.getMember_nick_name());
        viewHolder.setText(R.id.tv_dynamic_time,DateUtil.getSessionTime((int)model.getAddTime()));
        final ImageView gender_ = (ImageView)viewHolder.getView(R.id.iv_dynamic_gender);
        gender_.setImageResource(sendMemberObj.getMember_sex()==1?R.mipmap.icon_male:R.mipmap.icon_female);
        sendAvatar.setOnClickListener(new UserInfoOnClick(sendMemberObj.getMember_id()));


        // A like hides the earlier-exchange block, the reply button and the reply box. When a
        // comment is also present, the block below runs afterwards and overrides these settings.
        if(!TextUtils.isEmpty(model.getFavourObj())){
            dynamicOld.setVisibility(View.GONE);
            btnReply.setVisibility(View.GONE);
            viewHolder.getView(R.id.lv_dynamic_reply_layout).setVisibility(View.GONE);
            // The like's own content fills the main text line.
            FavourObj obj = JSON.parseObject(model.getFavourObj(),FavourObj.class);
            viewHolder.setText(R.id.tv_dynamic_content,obj.getContent());
        }


        // Comment case: the reply button is shown, and the earlier-exchange block starts hidden
        // and is shown below only for replies to an earlier comment.
        if(!TextUtils.isEmpty(model.getCommentObj())){
            dynamicOld.setVisibility(View.GONE);
            final LinearLayout layoutReply = (LinearLayout) viewHolder.getView(R.id.lv_dynamic_reply_layout);
            btnReply.setVisibility(View.VISIBLE);
            // Restores this notification's open or closed box, since the same view may have shown
            // another row.
            if(tag.containsKey(model.getNotifyId())){
                boolean btnTag = tag.get(model.getNotifyId());
                if(btnTag){
                    layoutReply.setVisibility(View.VISIBLE);
                }else{
                    layoutReply.setVisibility(View.GONE);
                }
            }else{
                tag.put(model.getNotifyId(),false);
                layoutReply.setVisibility(View.GONE);
            }
            final EditText etReply = (EditText) viewHolder.getView(R.id.et_dynamic_reply);
            etReply.setHint("回复 " + sendMemberObj.getMember_nick_name());
            btnReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks the box open under the notify id and remembers this row, so a rebind
                    // restores both the open state and the focus.
                    tag.put(model.getNotifyId(),true);
                    layoutReply.setVisibility(View.VISIBLE);
                    touchedPosition = position;
                    showKeyboard();
                }
            });
            // Only the remembered row asks for focus and all others drop it, so after a rebind the
            // cursor stays in the box that was opened.
            if(position == touchedPosition){
                etReply.requestFocus();
            }else{
                etReply.clearFocus();
            }

            final CommentObj commentObj = JSON.parseObject(model.getCommentObj(),CommentObj.class);
            etReply.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // The method returns false in every case, so the editor action is not consumed
                    // and its default handling still runs after sending.
                    if(listen != null){
                        listen.SendCommon(String.valueOf(circleObj.getCircle_id()),etReply.getText().toString().trim(),commentObj);
                        tag.put(model.getNotifyId(),false);
                        touchedPosition = -1;
                        layoutReply.setVisibility(View.GONE);
                    }
                    return false;
                }
            });


            TextView newReply = (TextView) viewHolder.getView(R.id.tv_dynamic_content);
            // Cleared first because the text below is built with append.
            newReply.setText("");

            // A comment id that differs from the notification's comment id means the notification
            // answers an earlier comment. The old block then shows "A 回复 B : text", with A the
            // commenter and B the post author. The main line shows "回复 A : text", and both use the
            // comment's own content.
            if(commentObj.getComment_id() != model.getCommentId()){
                dynamicOld.setVisibility(View.VISIBLE);
                TextView old = (TextView) viewHolder.getView(R.id.tv_dynamic_old_content);
                old.setText("");
                String aName = commentObj.getMember_nick_name();
                String bName = circleObj.getMember_nick_name();
                String oldContent = commentObj.getContent();
                final SpannableString sp = new SpannableString(aName);
                // Each name is wrapped in a span that covers the whole name, so tapping it opens
                // that member's detail screen.
                sp.setSpan(new UserInfoClick(commentObj.getMember_id()),0,aName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                final SpannableString sp1 = new SpannableString(bName);
                sp1.setSpan(new UserInfoClick(circleObj.getMember_id()), 0, bName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                old.append(sp);
                old.append(" 回复 ");
                old.append(sp1);
                old.append(" : ");
                old.append(Emoparser.getInstance(mContext).emoCharsequence(oldContent));
                old.setLinkTextColor(Color.BLUE);
                // The name spans react to taps only while LinkMovementMethod is set on the
                // TextView.
                old.setMovementMethod(LinkMovementMethod.getInstance());

                newReply.append("回复 ");
                newReply.append(sp);
                newReply.append(" : ");
                newReply.append(Emoparser.getInstance(mContext).emoCharsequence(oldContent));
                newReply.setLinkTextColor(Color.BLUE);
                newReply.setMovementMethod(LinkMovementMethod.getInstance());
            }else{
                // Here the comment answers the post directly, so the main line names the post
                // author and shows the comment content.
                final SpannableString sp = new SpannableString(circleObj.getMember_nick_name());
                sp.setSpan(new UserInfoClick(circleObj.getMember_id()),0,circleObj.getMember_nick_name().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                newReply.append("回复 ");
                newReply.append(sp);
                newReply.append(" : ");
                newReply.append(Emoparser.getInstance(mContext).emoCharsequence(commentObj.getContent()));
                newReply.setLinkTextColor(Color.BLUE);
                newReply.setFocusable(false);
                newReply.setClickable(false);
                newReply.setLongClickable(false);
                newReply.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return viewHolder.getConvertView();
    }

    /**
     * Avatar click: picks the screen at click time, the personal detail screen for the current
     * user and the user detail screen for anyone else.
     */
    class UserInfoOnClick implements View.OnClickListener{
        private long memberId;

        public UserInfoOnClick(long memberId){
            this.memberId = memberId;
        }

        @Override
        public void onClick(View view) {
            if(memberId == DragonApp.INSTANCE.getUserId_2()){
                // 跳转到自己的详情界面
                Bundle bundle = new BundleWidth().with("targetClass", MyDetailFragment.class)
                        .with("ARGS_MEMBER_ID", memberId).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }else{
                Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class)
                        .with("ARGS_MEMBER_ID", memberId).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        }
    }

    /**
     * Name-link span: always opens the user detail screen, including for the current user's own
     * name.
     */
    class UserInfoClick extends ClickableSpan{
        private long memberId;
        public UserInfoClick(long memberId){
            this.memberId = memberId;
        }
        @Override
        public void onClick(View view) {
            Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class)
                    .with("ARGS_MEMBER_ID", memberId).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    /**
     * No row is clickable or selectable as a list item; the avatars, name links and reply controls
     * inside the row handle taps.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
}
