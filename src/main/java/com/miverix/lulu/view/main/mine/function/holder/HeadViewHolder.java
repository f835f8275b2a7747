/*
 * Gathers the avatar, counter, text, picture and container views of one inflated layout into
 * public fields that other code reads directly. The constructor has ButterKnife fill every
 * @InjectView field through the generated HeadViewHolder$$ViewInjector, then collects the three
 * photo views into an array.
 */
package com.miverix.lulu.view.main.mine.function.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.HorizontalListView;

public class HeadViewHolder {

    @InjectView(R.id.iv_detail_avatar)
    public SimpleDraweeView userAvatar;
    @InjectView(R.id.show_photo)//我的头像列表
    public ImageView show_photo;
    @InjectView(R.id.tv_detail_focusnum)
    public TextView focusNum;
    @InjectView(R.id.tv_report)
    public TextView tvReport;
    @InjectView(R.id.tv_detail_fansnum)
    public TextView fansNum;
    @InjectView(R.id.tv_detail_sign)
    public TextView sign;
    @InjectView(R.id.tv_detail_distance)
    public TextView distance;
    @InjectView(R.id.hv_detail_photos)
    public LinearLayout photoWall;
    @InjectView(R.id.ll_photo_show)//我的头像整列
    public LinearLayout ll_photo_show;
    @InjectView(R.id.tv_detail_sex)
    public ImageView gender;
    @InjectView(R.id.tv_detail_address)
    public TextView address;
    @InjectView(R.id.tv_detail_level)
    public TextView level;
    @InjectView(R.id.tv_sociaty_desc)
    public TextView tvDesc;
    @InjectView(R.id.tv_detail_society)
    public TextView societyName;
    @InjectView(R.id.hlv_detail_games)
    public HorizontalListView playedGames;
    @InjectView(R.id.ll_submit)
    public LinearLayout  llSubmit;
    @InjectView(R.id.no_submit)
    public LinearLayout  noSubmit;
    @InjectView(R.id.who_submit_tv)
    public TextView whoSubmitTv;
    @InjectView(R.id.focuse_ll)
    public LinearLayout focuseLl;
    @InjectView(R.id.fans_ll)
    public LinearLayout fans_ll;
    @InjectView(R.id.tv_user_nick)
    public TextView userNick;
    @InjectView(R.id.tv_user_id)
    public TextView userId;
    @InjectView(R.id.no_sociaty_ll)
    public LinearLayout noSociatyLl;
    @InjectView(R.id.has_sociaty_ll)
    public LinearLayout hasSociaty;
    @InjectView(R.id.photo1)
    public SimpleDraweeView pic1;
    @InjectView(R.id.photo2)
    public SimpleDraweeView pic2;
    @InjectView(R.id.photo3)
    public SimpleDraweeView pic3;

    /**
     * Three fixed slots, filled in the constructor with pic1, pic2 and pic3 in that order, so
     * callers can loop over the photo views with indexes 0 to 2.
     */
    public SimpleDraweeView imgList[] = new SimpleDraweeView[3];

    @InjectView(R.id.exit)
    public LinearLayout exit;
    @InjectView(R.id.join_or_invite_tv)
    public TextView joinOrInviteTv;
    @InjectView(R.id.focuse_list)
    public LinearLayout focuse_list;
    @InjectView(R.id.sociaty_icon)
    public SimpleDraweeView sociatyIcon;
    @InjectView(R.id.tv_game_center)
    public TextView gameCenter;
    @InjectView(R.id.ll_game_center)
    public LinearLayout llGameCenter;
    @InjectView(R.id.user_sociaty)
    public LinearLayout userSociaty;
    @InjectView(R.id.edit_iv)
    public ImageView editIv;
    @InjectView(R.id.has_focuse)
    public LinearLayout has_focuse;
    @InjectView(R.id.add_photo)
    public SimpleDraweeView add_photo;

    /**
     * view must be the inflated root that contains every injected id; injection fails on the first
     * id it lacks.
     */
    public HeadViewHolder(View view) {
        ButterKnife.inject(this, view);
        // These copies must follow inject, because pic1 to pic3 are null until then and the array
        // would hold nulls.
        imgList[0] = pic1;
        imgList[1] = pic2;
        imgList[2] = pic3;
    }
}
