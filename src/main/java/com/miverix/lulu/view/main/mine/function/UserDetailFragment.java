/*
 * Shows one member's profile page: a header with identity, guild, followees, photos and played
 * games above a list of that member's posts, plus bars for adding or messaging a friend and for
 * following. Startup builds the header, then the list and buttons, then fills the page twice: once
 * from the locally stored member through a loader and once from a GetUserInfoAction request, both
 * ending in setInfo. Several views decide what a click does from the text they currently show, and
 * that text is set in initView and setInfo, so the two must agree with the handlers. Follow,
 * friend and guild actions post requests and, on success, update the local database, the IM
 * contacts and the on-screen state. Events from other screens either reload the profile or patch
 * single posts in the adapter.
 */
package com.miverix.lulu.view.main.mine.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.focus.AddFocusAction;
import com.miverix.lulu.data.action.focus.DelFocusAction;
import com.miverix.lulu.data.action.sociaty.IniviteSociatyAction;
import com.miverix.lulu.data.action.sociaty.PraiseDynamicAction;
import com.miverix.lulu.data.action.sociaty.SocietyCardAction;
import com.miverix.lulu.data.action.user.ApplyFriendAction;
import com.miverix.lulu.data.action.user.DeleteFriendAction;
import com.miverix.lulu.data.action.user.GetUserInfoAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.data.model.focus.FocusMember;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.sociaty.SocietyCardModel;
import com.miverix.lulu.data.model.user.FocuseModel;
import com.miverix.lulu.data.model.user.MemberGame;
import com.miverix.lulu.data.model.user.MemberPics;
import com.miverix.lulu.data.model.user.UserModel;
import com.miverix.lulu.event.AddCommonEvent;
import com.miverix.lulu.event.AddUserEvent;
import com.miverix.lulu.event.BackEvent;
import com.miverix.lulu.event.ChangeGuildEvent;
import com.miverix.lulu.event.ChangeInfoEvent;
import com.miverix.lulu.event.DetailPraiseEvent;
import com.miverix.lulu.event.GoAddEvent;
import com.miverix.lulu.event.SubmitDynamicEvent;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.discover.function.HallGameFragment;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.fragment.FocusListFragment;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.mine.adapter.DetailAdapter;
import com.miverix.lulu.view.main.mine.adapter.PlayedGameHAdapter;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.fragment.UserPhotoDetailFrg;
import com.miverix.lulu.view.main.mine.function.holder.HeadViewHolder;
import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SubmitDynamicFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DetailAdapter.PraiseArticleListen so the post adapter can hand like taps back to
 * praiseDynamicReq.
 */
public class UserDetailFragment extends AbsPullRefreshFragment implements DetailAdapter.PraiseArticleListen {

    /**
     * Id of the member whose profile is shown, read under ARGS_MEMBER_ID, the key other screens
     * launch this page with; comparing it with the logged-in user id switches every part of the
     * page between own-profile and other-profile mode.
     */
    @Restore("ARGS_MEMBER_ID")
    protected long mMemberId;
    @InjectView(R.id.tv_user_detail_apply)
    protected TextView mApplyFriend;
    @InjectView(R.id.tv_user_detail_attention)
    protected TextView mAttention;
    @InjectView(R.id.lv_user_detail_option)
    protected LinearLayout mOption;
    private Logger logger = Logger.getLogger(UserDetailFragment.class);
    private DetailAdapter detailAdapter;
    private HeadViewHolder headViewHolder;
    private View headView;
    /**
     * Latest member data passed to setInfo; the edit, background, apply, delete and report actions
     * read it, so they depend on setInfo having run.
     */
    private UserModel mModel;
    /**
     * Logged-in user id, assigned in afterCreate before initView, whose member-table query needs
     * it.
     */
    private long mUid;
    /**
     * True when the member's friend check flag is 1; postApplyFriend then skips the local contact
     * insert and the jump to chat.
     */
    private boolean needCheck = false;
    private PlayedGameHAdapter userPlayedGameAdapter;
    /**
     * Whether the current user follows the member; picks delFocus or addFocus and is flipped by
     * their success callbacks.
     */
    private boolean isAttention = false;
    /**
     * Most recent popup built by showPopupWindow; postDeleteFriend dismisses it, so that request
     * must only start from the popup.
     */
    private PopupWindow popupWindow;
    /**
     * Set in initView from the local member table; chooses the apply button's action, whether
     * setInfo writes fresh data back to storage, and whether the popup offers delete friend.
     */
    private boolean hasFriend = false;
    /**
     * Blocks a second like request while one is pending; both callbacks clear it.
     */
    private boolean isPraising;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // Pull to refresh is off; reloads come from the events handled in onEventMainThread.
        return PullToRefreshBase.Mode.DISABLED;
    }


    /**
     * 程序入口
     *
     * @param savedInstanceState
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        showPageLoading();
        // Order matters: initHeadView creates headViewHolder and adds the header before initView
        // uses headViewHolder.playedGames and sets the adapter, and mUid must be set before
        // initView queries the member table with it; the loader and the request both end in
        // setInfo, which needs all of these.
        initHeadView();
        mUid = DragonApp.INSTANCE.getUserId_2();
        initView();
        initGameData();
        postUserDetail();
        /**
         * 隐藏标题栏
         */
        setTitleVisible(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared audio player singleton so playback does not outlive this page.
        AudioPlayerHandler.getInstance().stopPlayer();
    }


    /**
     * 点击邀请进公会
     */
    private void inviteSociaty() {
        // Continues only when powerSociatyGroup accepts the current guild id; then a guild id of 0
        // or less shows a toast and a self-invite does nothing.
        if (powerSociatyGroup(DragonApp.INSTANCE.getSociatyId())) {
            if (DragonApp.INSTANCE.getSociatyId() <= 0) {
                ToastUtils.show(mContext, "您当前没有加入任何公会");
                return;
            }
            if (mMemberId == DragonApp.INSTANCE.getUserId_2()) {
                return;
            }

            // Sends the user's guild card as a chat message to the member and, without waiting for
            // it, posts the invitation; the two results are handled separately.
            postSocietyAction();
            /**
             * 邀请进入行会
             */
            IniviteSociatyAction action = new IniviteSociatyAction(DragonApp.INSTANCE.getUserId_2(), mMemberId, DragonApp.INSTANCE.getSociatyId());
            postAction(action, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    // The server's message text is shown for both successful and unsuccessful
                    // entries.
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }

                @Override
                public void onFail(ErrorType errorType) {
                    ToastUtils.show(mContext, errorType.getMessage());
                }
            });
        }
    }

    private void postSocietyAction() {

        // Fetches the card of the current user (mUid), not of the viewed member, and places it in
        // the session window keyed by the member id.
        SocietyCardAction action = new SocietyCardAction(mUid);
        postAction(action, new RequestCallback<BaseEntry<SocietyCardModel>>() {
            @Override
            public void onSuccess(BaseEntry<SocietyCardModel> data) {
                if (data != null) {
                    SocietyCardModel model = data.getMdata();
                    SessionWindow sw = IMSessionManager.getInstance().getSessionWindowByKey(SessionKeyUtils.getUserTypeSessionKey(mMemberId));
                    Message card_message = Message.buildCardForSend(model.getCardName(), model.getCardAvatar(), model.getCardSign(), model.getCardId(), model.getCardShortId(), model.getCardLevel(), sw);
                    IMMember mine = IMContactsManager.getInstance().findMemberByUId(mUid);
                    String name;
                    String avatar;
                    // Without a local IM contact for oneself the card falls back to 用户 plus the
                    // id, e.g. mUid 42 gives 用户42, and an empty avatar.
                    if (mine == null) {
                        name = "用户" + mUid;
                        avatar = "";
                    } else {
                        name = mine.getMemberName();
                        avatar = mine.getMemberAvatar();
                    }
                    card_message.getContent().setNickName(name);
                    card_message.getContent().setPhoto(avatar);
                    // No send callback is passed, and the card request's onFail is empty, so
                    // neither outcome is reported to the user.
                    IMMessageManager.getInstance().sendMessage(card_message, null);
                }
            }

            @Override
            public void onFail(ErrorType errorType) {

            }
        });
    }

    private void initGameData() {
        Class c = UserModel.class;
        // Queries locally stored UserModel rows for the member id; only the first row is shown,
        // and a null or empty result leaves the page for the network response to fill.
        ProviderCriteria pc = ProviderCriteriaFactory.getMemberById(mMemberId);
        BasicListLoader<UserModel> modelBasicListLoader = new BasicListLoader<>(c, new IUpdateListener<List<UserModel>>() {
            @Override
            public void onUpdate(List<UserModel> userModels) {
                if (userModels != null && !userModels.isEmpty()) {
                    setInfo(userModels.get(0));
                }
            }
        }, pc);
        // restartLoader replaces any earlier loader under mLoaderId, so the query runs anew rather
        // than reusing old results.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    /**
     * head view
     */

    private void initHeadView() {
        // Inflated without a parent so it can be added as a list header at the end.
        headView = View.inflate(mContext, R.layout.view_user_detail_head, null);
        headViewHolder = new HeadViewHolder(headView);
        // Uses DragonApp's user id directly because afterCreate has not assigned mUid yet when
        // this runs.
        headViewHolder.whoSubmitTv.setText(DragonApp.INSTANCE.getUserId_2() == mMemberId ? "我的发表" : "TA的发表");
        headViewHolder.llSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle b = new BundleWidth().with("targetClass", SubmitDynamicFragment.class).with("IS_MINE", true).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, b);
            }
        });

        // Other members get the 更多 (more) button that opens the popup; on one's own profile the
        // edit icon, which opens MyDetailFragment, takes its place.
        if (DragonApp.INSTANCE.getUserId_2() != mMemberId) {
            headViewHolder.tvReport.setText("更多");
            headViewHolder.tvReport.setVisibility(View.VISIBLE);
            headViewHolder.editIv.setVisibility(View.GONE);
        } else {
            headViewHolder.editIv.setVisibility(View.VISIBLE);
            headViewHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mModel is read at click time, so it holds whatever setInfo last stored.
                    Bundle bundle = new BundleWidth().with("targetClass", MyDetailFragment.class).with("USER_DETAIL", mModel).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            });
            headViewHolder.tvReport.setVisibility(View.GONE);
        }
        headViewHolder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when JumpToActivity.VistorJump returns false; the same
                // guard wraps the other action buttons.
                if (!JumpToActivity.VistorJump(mContext))
                    showPopupWindow(headView);

            }
        });
        // Added before initView sets the adapter, so the header sits above the post rows.
        mListView.getRefreshableView().addHeaderView(headView);
    }

    /**
     * 初始化view
     */
    private void initView() {

        detailAdapter = new DetailAdapter(mContext, new ArrayList<UserCircleModel>());
        mListView.setAdapter(detailAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are not posts and are ignored; later positions are shifted by
                // two to index the adapter, so position 2 opens item 0, and that index is sent as
                // POSITION so events from the detail page can find the same item.
                if (position == 0 || position == 1)
                    return;
                UserCircleModel sociatyCircleModel = detailAdapter.getItem(position - 2);
                Bundle bundle = new BundleWidth().with("targetClass", CircleDetailFragment.class).with("circle_id", sociatyCircleModel.getCircle_id()).with("USER_DETAIL", true).with("POSITION", position - 2).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });

        // The games row starts empty; initListInfo fills it from the server response.
        List<MemberGame> memberGameList = new ArrayList<>();
        userPlayedGameAdapter = new PlayedGameHAdapter(mContext, memberGameList);
        headViewHolder.playedGames.setAdapter(userPlayedGameAdapter);

        DBModelDao<MemberModel> dao = new DBModelDao<>(MemberModel.class);
        Map<String, Object> map = new HashMap<>();
        map.put("member_id", mMemberId);
        map.put("user_id", mUid);
        // Any local member row for this user and member pair marks them as friends.
        List<MemberModel> members = dao.getModelsByMoreEq(map);
        hasFriend = members.size() == 0 ? false : true;

        // Not friends: the button adds a friend. On one's own profile setInfo later renames it
        // 发表动态 (post), and this listener checks that text first to open the post editor instead.
        if (!hasFriend) {
            mApplyFriend.setText("添加好友");
            mApplyFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!JumpToActivity.VistorJump(getActivity())) {
                        TextView textView = (TextView) view;
                        if (textView.getText().equals("发表动态")) {
                            Bundle b = new BundleWidth().with("targetClass", SubmitDynamicFragment.class).with("IS_MINE", true).get();
                            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, b);
                            return;
                        }
                        postApplyFriend();
                    }
                }
            });
        } else {
            // Friends: the button opens the chat for the member's user session key through
            // jumpToClose.
            mApplyFriend.setText("发消息");
            mApplyFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!JumpToActivity.VistorJump(getActivity())) {
                        Intent intent = new Intent(getActivity(), ConversationActivity.class);
                        intent.putExtra("chat_session_key", SessionKeyUtils.getUserTypeSessionKey(mMemberId));
                        JumpToActivity.jumpToClose(mContext, intent);
                    }
                }
            });


        }
        // Like taps in post rows come back through PraiseArticle.
        detailAdapter.setPraiseArticleListen(this);


    }

    /**
     * Opens the photo viewer at the tapped index; the URLs arrive as one JSON string of the whole
     * picture list.
     */
    protected void imageBrower(int position, String string) {
        Bundle bundle = new BundleWidth().with("targetClass", UserPhotoDetailFrg.class).with("EXTRA_IMAGE_INDEX", position).with("EXTRA_IMAGE_URLS", string).with("ARGS_MEMBER_ID", mMemberId).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    /**
     * 刷新数据
     */

    private void postUserDetail() {
        long mUid = DragonApp.INSTANCE.getUserId_2();
        // On success this refreshes the header, photos, games, followees and posts; success and
        // failure both end by hiding the loading views.
        GetUserInfoAction action = new GetUserInfoAction(mMemberId, mUid, 0, 0, 0, 0);
        postAction(action, new RequestCallback<BaseEntry<UserModel>>() {
            @Override
            public void onSuccess(BaseEntry<UserModel> data) {
                // A null or unsuccessful entry skips every update but still reaches the hide calls
                // below.
                if (data != null && data.isSuccess()) {
                    setInfo(data.getMdata());
                    initListInfo(data.getMdata());

                    if (data.getMdata().getFocusList() != null) {
                        initFocuseList(data.getMdata().getFocusList());
                        logger.i("关注人数：" + data.getMdata().getFocusList().size());
                    }

                    // Others' profiles show the option bar with the friend and follow buttons;
                    // one's own profile shows the post entry row instead.
                    if (mMemberId != DragonApp.INSTANCE.getUserId_2()) {
                        headViewHolder.llSubmit.setVisibility(View.GONE);
                        mOption.setVisibility(View.VISIBLE);
                    } else {
                        headViewHolder.llSubmit.setVisibility(View.VISIBLE);
                        mOption.setVisibility(View.GONE);
                    }
                    if (data.getMdata().getPlagerNews() != null) {
                        // Replaces the adapter's posts with the server list; a null list keeps the
                        // old posts.
                        detailAdapter.reset(data.getMdata().getPlagerNews());
                    }

                }
                hidePage();
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hidePage();
                hideLoading();
            }
        });
    }

    private void initFocuseList(List<FocuseModel> focuseList) {
        // The followee strip is hidden on one's own profile or when the list is empty.
        if (focuseList.size() == 0 || focuseList == null || mMemberId == DragonApp.INSTANCE.getUserId_2()) {
            headViewHolder.has_focuse.setVisibility(View.GONE);
        } else {
            headViewHolder.has_focuse.setVisibility(View.VISIBLE);
            // Old rows are removed first so a reload does not stack duplicate rows.
            headViewHolder.focuse_list.removeAllViews();
            for (int i = 0; i < focuseList.size(); i++) {
                final FocuseModel focuseModel = focuseList.get(i);
                View view = View.inflate(mContext, R.layout.view_focuse, null);
                SimpleDraweeView userIcon = (SimpleDraweeView) view.findViewById(R.id.civ_focus_avatar);
                TextView userNick = (TextView) view.findViewById(R.id.tv_focus_name);
                ImageView userSex = (ImageView) view.findViewById(R.id.iv_user_sex);
                ImageView view1 = (ImageView) view.findViewById(R.id.user_society_level);
                TextView userStar = (TextView) view.findViewById(R.id.user_star_sit);
                SimpleDraweeView userStatus = (SimpleDraweeView) view.findViewById(R.id.iv_focus_status);

                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens another instance of this fragment for the tapped followee.
                        Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class).with("ARGS_MEMBER_ID", focuseModel.getMember_id()).get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);

                    }
                });


                // Attention 0 and 1 select an icon; any other value leaves the status image unset.
                switch (focuseModel.getAttention()) {
                    case 0:
                        ImageLoader.display(R.mipmap.ic_focus, userStatus);
                        break;
                    case 1:
                        ImageLoader.display(R.mipmap.ic_each_other_focus, userStatus);
                        break;
                }
                // The star sign comes from the formatted birthday: when it splits on / into three
                // parts, the second and third are parsed as ints, e.g. x/5/21 gives Utils.get(5,
                // 21); Integer.valueOf throws if either part is not numeric.
                String birth = DateUtil.strampToString(focuseModel.getMember_birthday());
                if (birth.contains("/")) {
                    String[] birthList = birth.split("/");
                    if (birthList.length == 3) {
                        userStar.setText(Utils.get(Integer.valueOf(birthList[1]), Integer.valueOf(birthList[2])));
                    }
                }
                FrescoImageLoader.setImageUrl(focuseModel.getMember_photo(), userIcon);
                userNick.setText(focuseModel.getMember_nick_name());
                // Sex 1 shows the male icon, every other value the female one.
                userSex.setImageResource(focuseModel.getMember_sex() == 1 ? R.mipmap.icon_male : R.mipmap.icon_female);
                headViewHolder.focuse_list.addView(view);

            }
        }
    }


    private void setInfo(final UserModel model) {
        // For a friend, the fresh data is also written to the IM contacts and to the local member
        // table, keyed by member id and scoped to the current user.
        if (hasFriend) {
            IMMember member = model.convertToIMMember();
            IMContactsManager.getInstance().updataMember(member);
            DBModelDao<MemberModel> dao = new DBModelDao<>(MemberModel.class);
            Map<String, MemberModel> map = new HashMap<>();
            MemberModel mmember = model.convertToMemberModel();
            mmember.setUserId(mUid);
            map.put(String.valueOf(mmember.getMemberId()), mmember);
            dao.updateAccessList(map, "member_id", String.valueOf(mUid));
        }
        // Stored before binding so later click handlers read the latest model.
        mModel = model;

        setTitle(model.getMemberNickName());
        FrescoImageLoader.setImageUrlGif(model.getMemberPhoto(), headViewHolder.userAvatar);
        headViewHolder.userNick.setText(model.getMemberNickName());
        headViewHolder.userId.setText(model.getMemberId() + "");
        headViewHolder.focusNum.setText(String.valueOf(model.getMemberFocus()));
        headViewHolder.fansNum.setText(String.valueOf(model.getMemberFans()));
        headViewHolder.sign.setText(model.getMemberSign());
        headViewHolder.gender.setImageResource(model.getMemberSex() == 1 ? R.mipmap.icon_male : R.mipmap.icon_female);
        // The city is shown only when its trimmed value is neither empty nor 0, e.g. " 0 "
        // displays nothing; getMemberCity must not return null here.
        headViewHolder.address.setText((!TextUtils.isEmpty(model.getMemberCity().trim()) && !model.getMemberCity().trim().equals("0")) ? model.getMemberCity() : "");
        // Ranks of 0 or less show as Lv1; rank 7 shows Lv7.
        headViewHolder.level.setText("Lv" + (model.getMemberRank() <= 0 ? 1 : model.getMemberRank()));
        if (!TextUtils.isEmpty(model.getSociatyName())) {
            headViewHolder.hasSociaty.setVisibility(View.VISIBLE);
            headViewHolder.noSociatyLl.setVisibility(View.GONE);
            // Reads 进入我的公会 (enter my guild) when the member's guild is the user's own, else
            // 加入Ta的公会 (join their guild).
            headViewHolder.joinOrInviteTv.setText(DragonApp.INSTANCE.getSociatyId() == model.getSociaty_id() ? "进入我的公会" : "加入Ta的公会");

            headViewHolder.societyName.setText(model.getSociatyName());
            headViewHolder.tvDesc.setText(TextUtils.isEmpty(model.getSociaty_desc()) ? "这个会长很懒，什么都没写" : model.getSociaty_desc());
            FrescoImageLoader.setImageUrl(model.getSociaty_image(), headViewHolder.sociatyIcon);
        } else {
            // Without a guild, one's own profile reads 加公会 (join a guild) and another's 邀请入会
            // (invite to guild).
            headViewHolder.joinOrInviteTv.setText(model.getMemberId() == DragonApp.INSTANCE.getUserId_2() ? "加公会" : "邀请入会");
            headViewHolder.hasSociaty.setVisibility(View.GONE);
            headViewHolder.noSociatyLl.setVisibility(View.VISIBLE);
        }
        headViewHolder.joinOrInviteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the label set above: 邀请入会 invites, 加入Ta的公会 opens that guild's
                // page, and any other label (进入我的公会 or 加公会) closes the activity and posts
                // ChangeGuildEvent.
                if (headViewHolder.joinOrInviteTv.getText().equals("邀请入会"))
                    inviteSociaty();
                else if (headViewHolder.joinOrInviteTv.getText().equals("加入Ta的公会")) {
                    Bundle bundle = new BundleWidth().with("targetClass", SociatyAfterFragment.class).with("sociaty_id", model.getSociaty_id()).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                } else {
                    getActivity().finish();
                    EventBus.getDefault().post(new ChangeGuildEvent());
                }
            }
        });
        headViewHolder.userSociaty.setVisibility(View.VISIBLE);
        // Only a flag of exactly 1 requires confirmation; postApplyFriend reads this.
        needCheck = model.getMemberFriendCheck() == 1 ? true : false;
        headViewHolder.distance.setVisibility(model.getMemberId() == DragonApp.INSTANCE.getUserId_2() ? View.GONE : View.VISIBLE);
        headViewHolder.distance.setText(model.getStrdistance());
        if (model.getIsAttention() == 1) {
            mAttention.setText("取消关注");
        } else {
            mAttention.setText("关注");
        }
        // On one's own profile these texts override the follow labels; the handler below and the
        // apply listener in initView branch on the same condition or text.
        if (mUid == mMemberId) {
            mApplyFriend.setText("发表动态");
            mAttention.setText("编辑资料");
        }
        isAttention = model.getIsAttention() == 1 ? true : false;
        // The follow handler uses the model's member id, while its own-profile check compares mUid
        // with mMemberId.
        final long memberId = model.getMemberId();
        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!JumpToActivity.VistorJump(getActivity())) {
                    if (mUid == mMemberId) {
                        Bundle bundle = new BundleWidth().with("targetClass", MyDetailFragment.class).with("USER_DETAIL", mModel).get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    } else if (isAttention) {
                        delFocus(memberId);
                    } else {
                        addFocus(memberId);
                    }
                }
            }
        });
        /**
         * 查看关注列表
         */
        headViewHolder.focuseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeeFocuseList(true);
            }
        });
        headViewHolder.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        /**
         * 查看粉丝列表
         */
        headViewHolder.fans_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeeFocuseList(false);
            }
        });

        // Only the owner can open UserBgFragment to change the background; the background image
        // itself is shown to everyone.
        if (mMemberId == DragonApp.INSTANCE.getUserId_2()) {
            headViewHolder.show_photo.setVisibility(View.VISIBLE);
            headViewHolder.show_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new BundleWidth().with("targetClass", UserBgFragment.class).with("USER_INFO", mModel).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            });

        } else {
            headViewHolder.show_photo.setVisibility(View.GONE);
        }
        FrescoImageLoader.setImageUrl(model.getBackground_image(), headViewHolder.add_photo);


    }

    private void SeeFocuseList(boolean isFocuse) {
        // true lists whom the member follows, false lists their fans.
        Bundle bundle = new BundleWidth().with("targetClass", FocusListFragment.class).with("ARGS_MEMBER_ID", mMemberId).with("ARGS_IS_FOCUS", isFocuse).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    /**
     * 个人信息
     *
     * @param model
     **/
    private void initListInfo(UserModel model) {
        if (model != null) {
            // The picture strip is hidden when there are no pictures and also on one's own
            // profile.
            if (model.getMemberPics() == null || model.getMemberPics().size() == 0 || model.getMemberId() == DragonApp.INSTANCE.getUserId_2()) {
                headViewHolder.ll_photo_show.setVisibility(View.GONE);
                headViewHolder.photoWall.setVisibility(View.GONE);
            } else {
                headViewHolder.photoWall.setVisibility(View.VISIBLE);
                if (model.getMemberPics() != null) {
                    for (int i = 0; i < model.getMemberPics().size(); i++) {
                        // Only indices 0, 1 and 2 are bound to imgList; later pictures do not
                        // appear in the strip but are still in the JSON list each click passes on.
                        if (i <= 2) {
                            MemberPics memberPics = model.getMemberPics().get(i);
                            FrescoImageLoader.setImageUrl(memberPics.getMemberPhoto(), headViewHolder.imgList[i]);
                            headViewHolder.imgList[i].setOnClickListener(new BrowerImg(i, JSON.toJSONString(model.getMemberPics())));
                        }

                    }
                }
            }
            // The no-posts hint follows the same post list the adapter receives.
            if (model.getPlagerNews() != null && model.getPlagerNews().size() > 0) {
                headViewHolder.noSubmit.setVisibility(View.GONE);
            } else {
                headViewHolder.noSubmit.setVisibility(View.VISIBLE);
            }

            if (model.getMemberGame() != null && model.getMemberGame().size() > 0) {

                headViewHolder.llGameCenter.setVisibility(View.GONE);
                userPlayedGameAdapter.setList(model.getMemberGame());
                // Asks mListView and its parents not to intercept the current gesture so the games
                // row keeps it; returning false still lets the row handle the touch.
                headViewHolder.playedGames.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        mListView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });

            } else {
                headViewHolder.llGameCenter.setVisibility(View.VISIBLE);
                headViewHolder.playedGames.setVisibility(View.GONE);
                // With no games, the row is hidden and a hint linking to the game centre is shown.
                setClickableSpanForTextView();
            }
        }

    }

    /**
     * Click listener for one photo slot, holding its index and the JSON of all pictures.
     */
    class BrowerImg implements View.OnClickListener {
        private int position;
        private String url;

        public BrowerImg(int position, String url) {
            this.position = position;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            imageBrower(position, url);
        }
    }

    /**
     * 动态相关操作
     */
    @Override
    public void PraiseArticle(UserCircleModel circleModel, TextView praiseTv, ImageView imageView) {
        // Called by DetailAdapter when a post's like button is tapped.
        praiseDynamicReq(circleModel, praiseTv, imageView);
    }

    /**
     * Clickable span for the game-centre link: a tap calls go with HallGameFragment, and the text
     * is tinted without an underline.
     */
    class frommListen extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            go(HallGameFragment.class);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.rgb(0x72, 0x9d, 0xeb));
            ds.setUnderlineText(false);
        }
    }


    private void setClickableSpanForTextView() {

        // Text is cleared first so repeated calls do not append the sentence twice.
        headViewHolder.gameCenter.setText("");
        String start = "我们还没发现你的游戏哦，去 ";
        String key = "游戏中心";
        String end = " 看看吧";
        SpannableString sp = new SpannableString(key);
        sp.setSpan(new frommListen(), 0, key.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        headViewHolder.gameCenter.append(start);
        headViewHolder.gameCenter.append(sp);
        headViewHolder.gameCenter.append(end);
        headViewHolder.gameCenter.setLinkTextColor(Color.BLUE);
        // LinkMovementMethod delivers taps to the ClickableSpan; setting it also makes the
        // TextView focusable and clickable, which the next three calls turn off again.
        headViewHolder.gameCenter.setMovementMethod(LinkMovementMethod
                .getInstance());
        headViewHolder.gameCenter.setFocusable(false);
        headViewHolder.gameCenter.setClickable(false);
        headViewHolder.gameCenter.setLongClickable(false);

    }


    /**
     * 申请添加好友
     */
    private void postApplyFriend() {

        showLoading();
        ApplyFriendAction action = new ApplyFriendAction(mUid, mMemberId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                ToastUtils.show(mContext, data.getErrorMessge());
                // The server message is toasted first; an unsuccessful entry stops here.
                if (!data.isSuccess()) {
                    hideLoading();
                    return;
                }
                // Without the confirmation requirement the member becomes a friend at once: stored
                // in the member table and IM contacts, then the chat opens. Relies on mModel from
                // setInfo.
                if (!needCheck) {
                    MemberModel model = mModel.convertToMemberModel();
                    model.setUserId(mUid);
                    DBModelDao<MemberModel> modelDao = new DBModelDao<>(MemberModel.class);
                    Map<String, MemberModel> map = new HashMap<>();
                    map.put(String.valueOf(model.getMemberId()), model);
                    modelDao.updateAccessList(map, "member_id", String.valueOf(mUid));
                    IMContactsManager.getInstance().insertMember(model.convertToIMMember());
                    Intent intent = new Intent(getActivity(), ConversationActivity.class);
                    intent.putExtra("chat_session_key", SessionKeyUtils.getUserTypeSessionKey(model.getMemberId()));
                    JumpToActivity.jumpToClose(mContext, intent);
                } else {
                    // With confirmation required, the message is shown a second time and nothing
                    // is stored.
                    ToastUtils.show(mContext, data.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });

    }

    private void addFocus(final long otherId) {

        showLoading();
        AddFocusAction action = new AddFocusAction(mUid, otherId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                ToastUtils.show(mContext, data.getErrorMessge());
                if (!data.isSuccess()) {
                    hideLoading();
                    return;
                }
                mAttention.setText("取消关注");
                isAttention = true;

                // Updates the local follow record for this user and member pair, if one exists.
                DBModelDao<FocusMember> memberDao = new DBModelDao<FocusMember>(FocusMember.class);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("user_id", mUid);
                map.put("member_id", otherId);
                List<FocusMember> members = memberDao.getModelsByMoreEq(map);
                if (members != null && members.size() > 0) {
                    FocusMember member = members.get(0);
                    int status = member.getFocusStatus();
                    // The original status is read once, so the two checks cannot both fire: 0
                    // becomes 2, 1 becomes 3, and other values are written back unchanged;
                    // delFocus reverses these steps.
                    if (status == 0)
                        member.setFocusStatus(2);
                    if (status == 1)
                        member.setFocusStatus(3);
                    memberDao.updateByAccess(member, "member_id", String.valueOf(otherId), String.valueOf(mUid));
                }

                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e("reloadFromRemote:" + errorType.getMessage());
                hideLoading();
            }
        });
    }

    private void delFocus(final long otherId) {
        showLoading();
        DelFocusAction action = new DelFocusAction(mUid, otherId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                ToastUtils.show(mContext, data.getErrorMessge());
                if (!data.isSuccess()) {
                    hideLoading();
                    return;
                }
                mAttention.setText("关注");
                isAttention = false;
                DBModelDao<FocusMember> memberDao = new DBModelDao<FocusMember>(FocusMember.class);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("user_id", mUid);
                map.put("member_id", otherId);
                List<FocusMember> members = memberDao.getModelsByMoreEq(map);
                if (members != null && members.size() > 0) {
                    FocusMember member = members.get(0);
                    int status = member.getFocusStatus();
                    // Reverse of addFocus: 3 becomes 1 and 2 becomes 0; other values are kept.
                    if (status == 3)
                        member.setFocusStatus(1);
                    if (status == 2)
                        member.setFocusStatus(0);
                    memberDao.updateByAccess(member, "member_id", String.valueOf(otherId), String.valueOf(mUid));
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e("reloadFromRemote:" + errorType.getMessage());
                hideLoading();
            }
        });
    }

    private void postDeleteFriend() {
        // Started only from the popup's delete item; every outcome dismisses popupWindow.
        showLoading();
        DeleteFriendAction action = new DeleteFriendAction(mUid, mMemberId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                ToastUtils.show(mContext, data.getErrorMessge());
                if (!data.isSuccess()) {
                    hideLoading();
                    popupWindow.dismiss();
                    return;
                }
                MemberModel model = mModel.convertToMemberModel();
                DBModelDao<MemberModel> modelDao = new DBModelDao<>(MemberModel.class);
                List<String> keys = new ArrayList<>();
                keys.add(String.valueOf(model.getMemberId()));
                // Removes the member's row for the current user from the local member table.
                modelDao.removes(keys, "member_id", String.valueOf(mUid));
                IMMember member = IMContactsManager.getInstance().findMemberByUId(model.getMemberId());
                if (member != null) {
                    member.setMemberState(1);  //1表示删除状态
                    IMContactsManager.getInstance().updataMember(member);
                }
                // The sticky BackEvent carries the chat session key, so a subscriber that
                // registers later still receives it after this page goes back.
                EventBus.getDefault().postSticky(new BackEvent(SessionKeyUtils.getUserTypeSessionKey(model.getMemberId())));
                getActivity().onBackPressed();
                hideLoading();
                popupWindow.dismiss();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        // ChangeInfoEvent, AddUserEvent and SubmitDynamicEvent reload the whole profile;
        // GoAddEvent closes the activity.
        if (object instanceof ChangeInfoEvent) {
            postUserDetail();
        } else if (object instanceof GoAddEvent) {
            getActivity().finish();
        } else if (object instanceof AddUserEvent || object instanceof SubmitDynamicEvent) {
            postUserDetail();
        } else if (object instanceof DetailPraiseEvent) {
            DetailPraiseEvent event = (DetailPraiseEvent) object;
            /**
             * Detail 界面      0  是  删除点赞    1  是  点赞
             */
            UserCircleModel model = detailAdapter.getItem(event.getPosition());
            model.setFavour_num(event.getType().equals("0") ? (Integer.valueOf(model.getFavour_num()) - 1) + "" : (Integer.valueOf(model.getFavour_num()) + 1) + "");
            model.setFavour_status(event.getType());
            detailAdapter.notifyDataSetChanged();
        } else if (object instanceof AddCommonEvent) {
            AddCommonEvent event = (AddCommonEvent) object;
            // Only events with who equal to 2 are applied here; they set the comment count of the
            // post at that adapter index.
            if (event.getWho() == 2) {
                UserCircleModel item = detailAdapter.getItem(event.getPositon());
                item.setComment_num(event.getCount());
                detailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 请求点赞动态
     */
    private void praiseDynamicReq(final UserCircleModel circleModel, final TextView praiseTv, final ImageView imageView) {
        // Visitors and taps made while a request is pending are ignored.
        if (JumpToActivity.VistorJump(mContext) || isPraising)
            return;
        // type is the requested action: status 0 asks for 1 and any other status asks for 0.
        final int type = circleModel.getFavour_status().equals("0") ? 1 : 0;
        PraiseDynamicAction praiseDynamicAction = new PraiseDynamicAction(DragonApp.INSTANCE.getUserId_2() + "", circleModel.getCircle_id() + "", DragonApp.INSTANCE.getSociatyId() + "", type + "");
        isPraising = true;
        postAction(praiseDynamicAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // 0  未点赞  1  点赞
                circleModel.setFavour_status(type == 0 ? "0" : "1");
                // Both drawables must be animation lists, because the background is cast to
                // AnimationDrawable and started.
                imageView.setBackgroundResource(type == 0 ? R.drawable.cancel_praise : R.drawable.do_praise_anim);
                AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
                anim.start();
                // favour_num is a numeric string: type 1 turns 3 into 4, type 0 turns 3 into 2.
                circleModel.setFavour_num(type == 0 ? (Integer.valueOf(circleModel.getFavour_num()) - 1) + "" : (Integer.valueOf(circleModel.getFavour_num()) + 1) + "");
                praiseTv.setText(circleModel.getFavour_num());
                hideLoading();
                isPraising = false;
            }

            @Override
            public void onFail(ErrorType errorType) {
                isPraising = false;
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }


    public void showPopupWindow(View anchor) {

        // A new popup is built on each call and replaces the field.
        popupWindow = new PopupWindow(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_circle_window, null);
        ListView linearLayout = (ListView) contentView.findViewById(R.id.lv_circle_window);
        LinearLayout item_circle_cancel = (LinearLayout) contentView.findViewById(R.id.item_circle_cancel);
        item_circle_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // 菜单项：好友才有删除好友
        List<String> items = new ArrayList<>();
        if (hasFriend)
            items.add(getString(R.string.delete_friend));
        // Report is always offered, and it comes last.
        items.add(getString(R.string.report));
        final MyAdapter myAdapter = new MyAdapter(mContext, items);
        linearLayout.setAdapter(myAdapter);
        linearLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String string = (String) myAdapter.getItem(position);
                // Items are matched by their resource text, so these comparisons must use the same
                // strings that were added above.
                if (string.equals(getString(R.string.delete_friend))) {
                    postDeleteFriend();
                } else if (string.equals(getString(R.string.report))) {
                    popupWindow.dismiss();
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", ReportFragment.class)
                            .with("report_id", String.valueOf(mModel.getMemberId()))
                            .with("model_name", "个人主页")
                            .with("model_type", "举报用户")
                            .with("MEMBER_NICK_NAME", mModel.getMemberNickName())
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);

                }


            }
        });


        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that, together with setOutsideTouchable and
        // setFocusable, a touch outside dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(anchor, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

    }


    /**
     * List adapter for the popup's menu labels.
     */
    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> list;

        public MyAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_circle_window, position);
            viewHolder.setText(R.id.item_circle_tv, list.get(viewHolder.getPosition()));
            return viewHolder.getConvertView();
        }
    }


}
