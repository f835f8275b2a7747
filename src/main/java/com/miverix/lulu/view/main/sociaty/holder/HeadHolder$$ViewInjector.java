/*
 * Binds the views of a HeadHolder layout to the holder's fields, wires six click handlers, and
 * clears the fields again. inject looks up each id under the given source with findRequiredView,
 * casts the result to the field's declared type and stores it on the target. For six ids it also
 * attaches a DebouncingOnClickListener that calls a HeadHolder method. reset sets every field that
 * inject assigned back to null. HeadHolder's constructor calls ButterKnife.inject(this, view),
 * which reaches this inject, so all fields are filled before the constructor uses them.
 */
package com.miverix.lulu.view.main.sociaty.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.CustomHScrollView;
import com.miverix.lulu.view.widget.HorizontalListView;
import com.miverix.lulu.view.widget.NoScrollListView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class HeadHolder$$ViewInjector implements ButterKnife.Injector<HeadHolder> {

    /**
     * source is the root View handed to ButterKnife.inject, and finder resolves ids within it.
     * findRequiredView throws instead of returning null when an id is missing, and its third
     * argument only names the field or method in that error message. Each cast throws
     * ClassCastException if the layout declares a different widget type for that id. The field
     * types here must therefore match both the layout and HeadHolder's declarations.
     */
    @Override public void inject(ButterKnife.Finder finder, final HeadHolder target, Object source) {

        // One local is reused for every lookup, and each findRequiredView overwrites it. A
        // listener must be attached before the next lookup replaces the view.
        View view;
        view = finder.findRequiredView(source, R.id.rel_sociaty_event, "field 'rel_sociaty_event'");
        target.rel_sociaty_event = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.guild_achievement_h_list_view, "field 'mAchievementListView'");
        // HorizontalListView, NoScrollListView and CustomHScrollView come from
        // com.miverix.lulu.view.widget. These casts succeed only when the layout uses those
        // classes or subclasses of them for the ids.
        target.mAchievementListView = (HorizontalListView) view;

        view = finder.findRequiredView(source, R.id.guild_game_group_tv, "field 'mGameGroupBtn'");
        target.mGameGroupBtn = (TextView) view;


        view = finder.findRequiredView(source, R.id.guild_game_group_h, "field 'mGameGroupListView'");
        target.mGameGroupListView = (NoScrollListView) view;

        view = finder.findRequiredView(source, R.id.guild_gift_avatar, "field 'mGiftIcon'");
        target.mGiftIcon = (SimpleDraweeView) view;

        view = finder.findRequiredView(source, R.id.guild_gift_name, "field 'mGiftName'");
        target.mGiftName = (TextView) view;

        view = finder.findRequiredView(source, R.id.guild_gift_tag, "field 'mGiftTag'");
        target.mGiftTag = (TextView) view;

        view = finder.findRequiredView(source, R.id.guild_gift_price, "field 'mGiftPrice'");
        target.mGiftPrice = (TextView) view;

        view = finder.findRequiredView(source, R.id.guild_active_member_h, "field 'mActiveMemberListView'");
        target.mActiveMemberListView = (HorizontalListView) view;

        view = finder.findRequiredView(source, R.id.guild_multi_media_pager, "field 'mPhotoListView'");
        target.mPhotoListView = (CustomHScrollView) view;

        view = finder.findRequiredView(source, R.id.ll_sociaty_circle, "field 'll_sociaty_circle'");
        target.ll_sociaty_circle = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.iv_sociaty_photo, "field 'mSociatyImage'");
        target.mSociatyImage = (SimpleDraweeView) view;

        view = finder.findRequiredView(source, R.id.iv_sociaty_check, "field 'mSociatyCheck'");
        target.mSociatyCheck = (ImageView) view;

        view = finder.findRequiredView(source, R.id.guild_name, "field 'mSociatyNameTv'");
        target.mSociatyNameTv = (TextView) view;

        view = finder.findRequiredView(source, R.id.guild_level, "field 'mSociatyLevelIv'");
        target.mSociatyLevelIv = (SimpleDraweeView) view;

        view = finder.findRequiredView(source, R.id.tv_sociaty_count, "field 'mMemberCount'");
        target.mMemberCount = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_sociaty_order, "field 'mSociatyOrder'");
        target.mSociatyOrder = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_sociaty_id, "field 'mTvSociatyId'");
        target.mTvSociatyId = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_sociaty_desc, "field 'mTvSociatyDesc'");
        target.mTvSociatyDesc = (TextView) view;

        view = finder.findRequiredView(source, R.id.ll_sociaty_ow, "field 'mSociatyOw'");
        target.mSociatyOw = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.tv_sociaty_manager, "field 'mSociatyManager'");
        target.mSociatyManager = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_sociaty_sign, "field 'mSociatySignr'");
        target.mSociatySignr = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_sociaty_sign_list, "field 'mSociatySignList'");
        target.mSociatySignList = (TextView) view;

        view = finder.findRequiredView(source, R.id.ll_guild_active, "field 'mActiveMember'");
        target.mActiveMember = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.ll_guild_gift, "field 'mSociatyGift'");
        target.mSociatyGift = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.ll_guild_photo, "field 'mSociatyPhoto'");
        target.mSociatyPhoto = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.ll_gift_show, "field 'll_gift_show'");
        target.ll_gift_show = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.img_guild_bg, "field 'img_guild_bg'");
        target.img_guild_bg = (SimpleDraweeView) view;

        // tv_manager is bound both to a field and to a click handler, so the description names
        // both. The listener is set on the same view object just stored in tvManager.
        view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'managerClick'");
        target.tvManager = (LinearLayout) view;
        // DebouncingOnClickListener filters rapid repeated clicks and calls doClick only for the
        // ones it accepts. The handler reaches HeadHolder through the final target captured here,
        // so the view keeps the holder referenced while the listener is set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.managerClick();
            }
        });


        view = finder.findRequiredView(source, R.id.guild_gift_type, "field 'tvGuildGiftType'");
        target.tvGuildGiftType = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_gift_receive, "field 'tvGiftReceive'");
        target.tvGiftReceive= (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_bbs_reslase, "field 'tvBbsReslase'");
        target.tvBbsReslase= (TextView) view;

        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack=(ImageView)view;

        view = finder.findRequiredView(source, R.id.iv_tag_liang, "field 'iv_tag_liang'");
        target.iv_tag_liang=(ImageView)view;

        view = finder.findRequiredView(source, R.id.tv_photo_empty, "field 'mTvphotoEmpty'");
        target.mTvphotoEmpty = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_gift_empty, "field 'mTvGiftEmpty'");
        target.mTvGiftEmpty = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_member_empty, "field 'mTvMemberEmpty'");
        target.mTvMemberEmpty = (TextView) view;

        // From here on, the ids are bound only for clicks. No HeadHolder field keeps these views,
        // so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_sociaty_bbs, "method 'bbsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.bbsClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_photo, "method 'photoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.photoClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gifts, "method 'giftClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.giftClick();
            }
        });
        // tv_members goes to memberClick. It opens the same member screen as the ll_guild_active
        // case in HeadHolder.onClick, but with index 2 instead of 1.
        view = finder.findRequiredView(source, R.id.tv_members, "method 'memberClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.memberClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_group, "method 'groupClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.groupClick();
            }
        });

    }

    /**
     * Undoes the field assignments of inject, one null per bound field, so the holder no longer
     * refers to the views. The click listeners set in inject, and the ones HeadHolder's
     * constructor adds, stay on the views and still reference target.
     */
    @Override public void reset(HeadHolder target) {
        target.rel_sociaty_event = null;
        target.mAchievementListView = null;
        target.mGameGroupBtn = null;
        target.mGameGroupListView = null;
        target.mGiftIcon = null;
        target.mGiftName = null;
        target.mGiftTag = null;
        target.mGiftPrice = null;
        target.mActiveMemberListView = null;
        target.mPhotoListView = null;
        target.ll_sociaty_circle = null;
        target.mSociatyImage = null;
        target.mSociatyCheck = null;
        target.mSociatyNameTv = null;
        target.mSociatyLevelIv = null;
        target.mMemberCount = null;
        target.mSociatyOrder = null;
        target.mTvSociatyId = null;
        target.mTvSociatyDesc = null;
        target.mSociatyOw = null;
        target.mSociatyManager = null;
        target.mSociatySignr = null;
        target.mSociatySignList = null;
        target.mActiveMember = null;
        target.mSociatyGift = null;
        target.mSociatyPhoto = null;
        target.ll_gift_show=null;
        target.img_guild_bg=null;
        target.tvManager=null;
        target.tvGuildGiftType=null;
        target.tvGiftReceive=null;
        target.tvBbsReslase=null;
        target.ivBack=null;
        target.iv_tag_liang=null;
        target.mTvphotoEmpty = null;
        target.mTvGiftEmpty = null;
        target.mTvMemberEmpty = null;
    }

}
