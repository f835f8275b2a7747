/*
 * Holds the views bound from one layout for a single sociaty id and routes taps on them to other
 * screens. The constructor injects the views through Butter Knife and records the id and the
 * hosting fragment. It then shows either mSociatySignr or the back button ivBack, depending on
 * DragonApp.INSTANCE.isMySociaty. Each handler builds a Bundle with BundleWidth whose
 * "targetClass" entry names a fragment class, adds the id and sometimes other values, and hands it
 * to JumpToActivity. societyModel, sociatyOwneModel, courseModels and mGroupId are never set in
 * this class, so they keep their null or 0 defaults until assigned from outside.
 */
package com.miverix.lulu.view.main.sociaty.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.sociaty.CourseModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleListFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyGiftFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyManagerFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SocietyGroupFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SocietyInfoFrg;
import com.miverix.lulu.view.widget.CustomHScrollView;
import com.miverix.lulu.view.widget.HorizontalListView;
import com.miverix.lulu.view.widget.NoScrollListView;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so the constructor can register this one object on several views
 * and dispatch by view id in onClick.
 */
public class HeadHolder implements View.OnClickListener {
    @InjectView(R.id.tv_bbs_reslase)
    public TextView tvBbsReslase;
    @InjectView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * sociatyOwneModel and courseModels are read only in onClick, where they are passed to
     * SocietyInfoFrg as "keylist" and "keylist1".
     */
    public ArrayList<MemberModel> sociatyOwneModel;
    public ArrayList<CourseModel> courseModels;
    //利用bundle传值用，存储社团信息;
    public SocietyModel societyModel;
    @InjectView(R.id.rel_sociaty_event)
    public LinearLayout rel_sociaty_event;

    @InjectView(R.id.guild_achievement_h_list_view)
    public HorizontalListView mAchievementListView;

    @InjectView(R.id.guild_game_group_tv)
    public TextView mGameGroupBtn;

    @InjectView(R.id.guild_game_group_h)
    public NoScrollListView mGameGroupListView;

    @InjectView(R.id.guild_gift_avatar)
    public SimpleDraweeView mGiftIcon;

    @InjectView(R.id.guild_gift_name)
    public TextView mGiftName;

    @InjectView(R.id.guild_gift_tag)
    public TextView mGiftTag;

    @InjectView(R.id.guild_gift_price)
    public TextView mGiftPrice;

    @InjectView(R.id.guild_active_member_h)
    public HorizontalListView mActiveMemberListView;


    @InjectView(R.id.guild_multi_media_pager)
    public CustomHScrollView mPhotoListView;

    @InjectView(R.id.ll_sociaty_circle)
    public LinearLayout ll_sociaty_circle;

    @InjectView(R.id.iv_sociaty_photo)
    public SimpleDraweeView mSociatyImage;

    @InjectView(R.id.iv_sociaty_check)
    public ImageView mSociatyCheck;

    @InjectView(R.id.guild_name)
    public TextView mSociatyNameTv;

    @InjectView(R.id.guild_level)
    public SimpleDraweeView mSociatyLevelIv;

    @InjectView(R.id.tv_sociaty_count)
    public TextView mMemberCount;

    @InjectView(R.id.tv_sociaty_order)
    public TextView mSociatyOrder;

    @InjectView(R.id.tv_sociaty_id)
    public TextView mTvSociatyId;

    @InjectView(R.id.tv_sociaty_desc)
    public TextView mTvSociatyDesc;

    @InjectView(R.id.ll_sociaty_ow)
    public LinearLayout mSociatyOw;

    @InjectView(R.id.tv_sociaty_manager)
    public TextView mSociatyManager;

    @InjectView(R.id.tv_sociaty_sign)
    public TextView mSociatySignr;

    @InjectView(R.id.tv_sociaty_sign_list)
    public TextView mSociatySignList;

    @InjectView(R.id.ll_guild_active)
    public LinearLayout mActiveMember;

    @InjectView(R.id.ll_guild_gift)
    public LinearLayout mSociatyGift;

    @InjectView(R.id.ll_guild_photo)
    public LinearLayout mSociatyPhoto;
    /**
     * 礼物等信息进入，礼物容器
     */
    @InjectView(R.id.ll_gift_show)
    public LinearLayout ll_gift_show;

    /**
     * 社团封面信息;
     */
    @InjectView(R.id.img_guild_bg)
    public SimpleDraweeView img_guild_bg;

    /**
     * Declared as LinearLayout. HeadHolder$$ViewInjector casts tv_manager to that type and
     * attaches the managerClick listener to the same view.
     */
    @InjectView(R.id.tv_manager)
    public LinearLayout tvManager;
    @InjectView(R.id.iv_tag_liang)
    public ImageView iv_tag_liang;
    @InjectView(R.id.guild_gift_type)
    public TextView tvGuildGiftType;
    @InjectView(R.id.tv_gift_receive)
    public TextView tvGiftReceive;
    @InjectView(R.id.tv_photo_empty)
    public TextView mTvphotoEmpty;
    @InjectView(R.id.tv_gift_empty)
    public TextView mTvGiftEmpty;
    @InjectView(R.id.tv_member_empty)
    public TextView mTvMemberEmpty;

    /**
     * Set once in the constructor and sent as "sociaty_id" by most handlers; managerClick is the
     * exception.
     */
    private long mSociatyId;
    /**
     * The hosting fragment. Handlers call getActivity() on it to start screens, and the back
     * button finishes that activity.
     */
    private AbsThemeFragment mContext;
    /**
     *  默认是自有的社团
     */
    private boolean isMySociaty = true;
    /**
     * Passed as "ARGS_GROUP_ID" by memberClick, managerClick and the ll_guild_active case.
     */
    public long mGroupId;

    /**
     * Also called from onClick for ll_sociaty_circle, so the circle container and tv_sociaty_bbs
     * lead to the same screen.
     */
    @OnClick(R.id.tv_sociaty_bbs) public void bbsClick() {
        Bundle bundle = new BundleWidth()
                .with("targetClass", CircleListFragment.class)
                .with("sociaty_id", mSociatyId)
                .get();
        JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class, bundle);
    }
    @OnClick(R.id.tv_photo) public void photoClick() {
        Bundle bundle = new BundleWidth()
                .with("targetClass", SociatyPhotoFragment.class)
                .with("sociaty_id", mSociatyId)
                .get();
        JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class, bundle);
    }
    @OnClick(R.id.tv_gifts) public void giftClick() {
        Bundle bundle = new BundleWidth()
                .with("targetClass", SociatyGiftFrg.class)
                .with("sociaty_id", mSociatyId)
                .get();
        JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class, bundle);
    }
    /**
     * Opens SociatyMemberFragment with index 2. The ll_guild_active case in onClick opens the same
     * fragment with index 1, and that is the only difference between the two bundles.
     */
    @OnClick(R.id.tv_members) public void memberClick() {
        Bundle bundle = new BundleWidth()
                .with("targetClass", SociatyMemberFragment.class)
                .with("sociaty_id", mSociatyId)
                .with("ARGS_GROUP_ID", mGroupId)
                .with("index",2)
                .get();
        JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class, bundle);
    }
    @OnClick(R.id.tv_group) public void groupClick() {
        Bundle bundle = new BundleWidth()
                .with("targetClass", SocietyGroupFrg.class)
                .with("sociaty_id", mSociatyId)
                .get();
        JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class, bundle);
    }
    /**
     * Unlike the other handlers, this one takes "sociaty_id" from
     * DragonApp.INSTANCE.getSociatyId() rather than mSociatyId. It also passes societyModel even
     * while that is still null.
     */
    @OnClick(R.id.tv_manager) public void managerClick() {
        Bundle bundle = new BundleWidth()
                .with("targetClass", SociatyManagerFragment.class)
                .with("ARGS_GROUP_ID", mGroupId)
                .with("sociaty_id",DragonApp.INSTANCE.getSociatyId())
                .with("keyString",societyModel)
                .get();
        JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class, bundle);
    }

    public HeadHolder(View view,long sociatyId,AbsThemeFragment fragment){
        // Must run first: it fills every @InjectView field through HeadHolder$$ViewInjector, and
        // the listener setup below dereferences those fields. If an id is missing from view, the
        // call throws here.
        ButterKnife.inject(this,view);
        mSociatyId=sociatyId;
        mContext=fragment;
        // Replaces the field's default of true, so the visibility choice below depends only on
        // DragonApp's answer for this id.
        isMySociaty=DragonApp.INSTANCE.isMySociaty(sociatyId);
        // Routes clicks on these views to onClick, which dispatches by view id.
        ll_sociaty_circle.setOnClickListener(this);
        mActiveMember.setOnClickListener(this);
        mSociatyGift.setOnClickListener(this);
        mSociatyPhoto.setOnClickListener(this);
        mSociatyManager.setOnClickListener(this);
        mGameGroupBtn.setOnClickListener(this);
        // Back closes the hosting activity. The button is only made visible when isMySociaty
        // returns false for this id.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.getActivity().finish();
            }
        });
        if(!isMySociaty){
            //不是自己的社团;
            mSociatySignr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }else{
            mSociatySignr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            // mSociatySignr gets a listener only in this branch. onClick has no case for its id,
            // so its clicks fall through to default.
            mSociatySignr.setOnClickListener(this);
        }

        // setOnClickListener keeps one listener per view, so this replaces the one set on
        // mSociatyGift above, and gift-container taps come here instead of onClick. It captures
        // the constructor argument sociatyId, which holds the same value as mSociatyId.
        mSociatyGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new BundleWidth()
                        .with("targetClass", SociatyGiftFrg.class)
                        .with("sociaty_id", sociatyId).get();
                JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class, bundle);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Dispatches by id. Any id registered on this object without a case here ends at default
        // and does nothing.
        switch (v.getId()){
            case R.id.tv_sociaty_manager:
                //编辑社团信息
                if(societyModel!=null) {
                    // Runs only when societyModel is not null, so the tap does nothing until
                    // societyModel is set. Unlike the other cases, this one calls jumpToTitle,
                    // passing the fragment itself and the target class.
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", SocietyInfoFrg.class)
                            .with("keyString", societyModel)
                            .with("sociaty_id", mSociatyId)
                            .with("keylist", sociatyOwneModel)
                            .with("keylist1", courseModels)
                            .get();
                    JumpToActivity.jumpToTitle(mContext, SocietyInfoFrg.class, bundle);
                }

                break;
            case R.id.ll_sociaty_circle:
                bbsClick();

                break;
            case R.id.ll_guild_photo:
                // Same bundle as photoClick, so ll_guild_photo and tv_photo open the same screen.
                Bundle sociatyPhotoBundle =new BundleWidth()
                        .with("targetClass", SociatyPhotoFragment.class)
                        .with("sociaty_id", mSociatyId).get();
                JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class,sociatyPhotoBundle);
                break;
            case R.id.ll_guild_active:
                Bundle bundle = new BundleWidth()
                        .with("targetClass", SociatyMemberFragment.class)
                        .with("sociaty_id", mSociatyId)
                        .with("ARGS_GROUP_ID", mGroupId)
                        .with("index",1)
                        .get();
                JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class,bundle);
                break;
            case R.id.guild_game_group_tv:
                // Same destination and id as groupClick, so guild_game_group_tv and tv_group both
                // open SocietyGroupFrg.
                Bundle gameGroupBundle =new BundleWidth()
                        .with("targetClass", SocietyGroupFrg.class)
                        .with("sociaty_id", mSociatyId).get();
                JumpToActivity.jumpTo(mContext.getActivity(), TitleBarActivity.class,gameGroupBundle);
                break;
            default:
                break;
        }


    }
}
