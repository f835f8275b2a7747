/*
 * Shows the signed-in user's profile page: avatar, counters, level progress, society card and up
 * to two recent games, and routes taps to other screens. afterCreate starts a local loader and
 * several network requests. Each success path ends in initUserInfo or addGameView, which redraw
 * from the shared mUserModel and the game list. initUserInfo shows a signed-out layout whenever
 * the model is null or the user is a visitor. getUserInfo runs again on resume and on
 * ChangeInfoEvent. Game sync is a chain in which addUserGame uploads the installed-game list and,
 * only on success, initList fetches and renders the user's games.
 */
package com.miverix.lulu.view.main.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.CacheKeys;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.UpdateAction;
import com.miverix.lulu.data.action.user.GetUserInfoAction;
import com.miverix.lulu.data.action.user.MemberRankListAction;
import com.miverix.lulu.data.action.user.OwnGameAction;
import com.miverix.lulu.data.action.user.SwitchCodeAction;
import com.miverix.lulu.data.action.user.UpdateNetAction;
import com.miverix.lulu.data.action.user.UserGameAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.UpdateModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.MemberRank;
import com.miverix.lulu.data.model.user.MyGameModel;
import com.miverix.lulu.data.model.user.UserModel;
import com.miverix.lulu.data.sp.UpdateSp;
import com.miverix.lulu.event.ChangeInfoEvent;
import com.miverix.lulu.event.TaskEvent;
import com.miverix.lulu.tools.DensityUtils;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.UpdateUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.discover.function.MineDynamicFragment;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;
import com.miverix.lulu.view.main.message.fragment.FocusListFragment;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.MyCollectFragment;
import com.miverix.lulu.view.main.mine.function.MyDiamondFragment;
import com.miverix.lulu.view.main.mine.function.MyGameFragment;
import com.miverix.lulu.view.main.mine.function.MyGiftFragment;
import com.miverix.lulu.view.main.mine.function.MyScoreFragment;
import com.miverix.lulu.view.main.mine.function.MyTaskFragment;
import com.miverix.lulu.view.main.mine.function.MyVouchersFragment;
import com.miverix.lulu.view.main.mine.function.SettingFragment;
import com.miverix.lulu.view.main.mine.function.UserBgFragment;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.DialogMemberRank;

import java.util.Iterator;
import java.util.List;

import ly.floatwindow.FloatView;

/**
 * 用户管理
 */
public class MineFragment extends AbsThemeFragment {

    /**
     * Tag for the log lines written by initList and getUserInfo.
     */
    private static final String TAG = MineFragment.class.getSimpleName();
    /**
     * 我的游戏节点
     */
    @InjectView(R.id.frg_Mine_Show_My_Game)
    protected LinearLayout frgMineShowMyGame;

    @InjectView(R.id.sdv_mine_avatar)
    protected SimpleDraweeView mUserIcon;// 用户头像

    @InjectView(R.id.tv_mine_name)
    protected TextView mUserNick;// 昵称

    @InjectView(R.id.tv_mine_id)
    protected TextView mUserId; // 用户id

    @InjectView(R.id.tv_mine_fans)
    protected TextView mUserFans; // 粉丝数

    @InjectView(R.id.tv_mine_sign)
    protected TextView mUserSign;// 签名

    @InjectView(R.id.tv_diamond_count)
    protected TextView mDiamondCount; // 钻石数

    @InjectView(R.id.tv_score_count)
    protected TextView mScoreCount; // 积分数

    @InjectView(R.id.tv_vouchers_count)
    protected TextView mVouchersCount; // 代金券

    @InjectView(R.id.tv_gift_count)
    protected TextView mGiftCount; // 礼包数

    /**
     * Set once in afterCreate to "V " followed by the app's version name.
     */
    @InjectView(R.id.tv_version_name)
    protected TextView mVersionTv;


    /**
     * The four counter indicators below are visible only while the model's matching *_status is 1
     * and the user has not yet opened that counter's page from this fragment instance; see
     * initUserInfo and JumpToOther.
     */
    @InjectView(R.id.diamond_circle)
    protected ImageView mDiamondIv;

    @InjectView(R.id.score_circle)
    protected ImageView mScoreIv;

    @InjectView(R.id.vouchers_circle)
    protected ImageView mVouchersIv;

    @InjectView(R.id.gift_circle)
    protected ImageView mGiftIv;

    @InjectView(R.id.tv_mine_focus)
    protected TextView myFrgUserFocusTv;// 关注数

    @InjectView(R.id.sdv_mine_bg)
    protected SimpleDraweeView mSdvMineBg;// 头部背景

    @InjectView(R.id.lv_mine_info)
    protected LinearLayout mLvInfo;


    @InjectView(R.id.lv_mine_data)
    public LinearLayout mLvMineData;

    // 我的游戏布局
    @InjectView(R.id.lv_mine_my_game_layout)
    protected LinearLayout myGameLay;

    /**
     * Holds the list from the last successful initList response. addGameView removes entries whose
     * is_exist is 0 from this same list in place.
     */
    private List<MyGameModel> mGameList;    //我的游戏

    /**
     * initUserInfo shows exactly one of mNoSociety and mHasSociety, chosen by whether DragonApp's
     * society id is positive.
     */
    @InjectView(R.id.lv_mine_no_society)
    protected LinearLayout mNoSociety;

    @InjectView(R.id.lv_mine_has_society)
    protected LinearLayout mHasSociety;

    @InjectView(R.id.sdv_mine_society_avatar)
    protected SimpleDraweeView mSocietyAvatar;

    @InjectView(R.id.tv_mine_society_name)
    protected TextView mSocietyName;

    @InjectView(R.id.tv_mine_society_desc)
    protected TextView mSocietyDesc;

    @InjectView(R.id.lv_mine_society_button)
    protected LinearLayout mSocietyBtn;

    @InjectView(R.id.tv_mine_society_button_content)
    protected TextView mSocietyBtnContent;

    /**
     * initUserInfo hides this container in the signed-in branch and in the signed-out branch.
     */
    @InjectView(R.id.lv_mine_society)
    protected LinearLayout mMineSociety;

    @InjectView(R.id.lv_mine_level_introduce)
    protected LinearLayout mMineLevelIntroduce;


    @InjectView(R.id.iv_mine_level)
    protected ImageView mLevelIcon;

    @InjectView(R.id.tv_mine_rank)
    protected TextView mLevelRank;

    @InjectView(R.id.tv_mine_exp)
    protected TextView mLevelExp;

    @InjectView(R.id.tv_mine_up_exp)
    protected TextView mLevelUpExp;

    @InjectView(R.id.pb_mine_progress)
    protected ProgressBar mLevelProgress;

    /**
     * Hidden by initUserInfo in both branches; mMineAddress still receives the member's city.
     */
    @InjectView(R.id.lv_mine_location)
    protected LinearLayout mMineLocation;

    @InjectView(R.id.tv_mine_address)
    protected TextView mMineAddress;

    @InjectView(R.id.tv_mine_distance)
    protected TextView mMineDistance;

    @InjectView(R.id.tv_mine_distance_time)
    protected TextView mMineDistanceTime;

    /**
     * MyGame模块 中的Holder
     */
    class MyGameHolder {
        @InjectView(R.id.item_My_Game_Icon_Iv)
        protected SimpleDraweeView mGameIcon;

        @InjectView(R.id.item_My_Game_Name_Tv)
        protected TextView mGameName;

        @InjectView(R.id.item_My_Game_Time_Tv)
        protected TextView mTime;

        @InjectView(R.id.item_My_Game_Net_Iv)
        protected ImageView mNetType;

        @InjectView(R.id.my_Frg_First_Game_Start)
        protected TextView mStartTv;

        @InjectView(R.id.show_type)
        protected LinearLayout show_type;

        @InjectView(R.id.img_gift_cnt)
        protected ImageView gift_cnt;

        /**
         * The view must contain all seven ids bound by MineFragment$MyGameHolder$$ViewInjector, or
         * the lookups throw.
         */
        public MyGameHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    // 获取网络类型
    private String netType;

    @Override
    protected int getLayoutId() {
        // The layout inflated for this fragment, which must contain every id injected into the
        // fields above.
        return R.layout.fragment_mine;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Initialised before any update check can run, because getVersionInfo stores version codes
        // through this same singleton.
        UpdateSp.getInstance().init(mContext);
        // Captured only here, so NetType() later reports the network present when the fragment was
        // created, not the one present when a game is launched.
        netType = GameUtils.GetNetworkType(mContext);
        // Starts the local member-record loader; when it delivers a non-empty list, its first row
        // becomes mUserModel and the page redraws.
        initGameData();
        mVersionTv.setText("V " + Utils.getVersionName(mContext));
        // getUserInfo is asynchronous, so initUserInfo on the next line draws from whatever
        // mUserModel holds at this moment; the request redraws again when it returns.
        getUserInfo();
        initUserInfo();
        // Visitors never upload or fetch games here, so no game rows are added for them.
        if (!DragonApp.INSTANCE.getIsVisitor()) {
            addUserGame();
        }
        //显示或者隐藏我的游戏
        getSwitch("myGameLay");
        // Loads the member rank list. A successful result is not used here; only a failure is
        // visible, as a toast.
        getMemberRank();
    }

    public void getMemberRank() {
        MemberRankListAction memberRankListAction = new MemberRankListAction();
        postAction(memberRankListAction, new RequestCallback<BaseListData<MemberRank>>() {
            @Override
            public void onSuccess(BaseListData<MemberRank> memberRankBaseListData) {
            }

            @Override
            public void onFail(ErrorType type) {
                ToastUtils.show(mContext, type.getMessage());
            }
        });
    }


    @Override
    public void onResume() {
        // Each resume repeats the user request and, for non-visitors, the game sync, so counts and
        // rows pick up changes made on screens opened from here.
        super.onResume();
        getUserInfo();
        if (!DragonApp.INSTANCE.getIsVisitor()) {
            addUserGame();
        }
    }

    @OnClick(R.id.lv_mine_focus)
    public void FocusLl() {
        // true opens the follow list; FansLl uses the same path with false.
        SeeFocuseList(true);
    }

    private void SeeFocuseList(boolean isFocuse) {

        // Nothing opens when VistorJump returns true. Otherwise TitleBarActivity hosts
        // FocusListFragment for the current member id, with the flag selecting which list is
        // shown.
        if (!JumpToActivity.VistorJump(mContext)) {
            Bundle bundle = new BundleWidth()
                    .with("targetClass", FocusListFragment.class)
                    .with("ARGS_MEMBER_ID", DragonApp.INSTANCE.getUserId_2())
                    .with("ARGS_IS_FOCUS", isFocuse)
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }

    }

    @OnClick(R.id.lv_mine_fans)
    public void FansLl() {
        SeeFocuseList(false);
    }

    private void initGameData() {
        // The loader's model class is UserModel, and the criteria selects the current member by
        // id.
        Class clazz = UserModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.getMemberById(DragonApp.INSTANCE.getUserId_2());
        BasicListLoader<UserModel> modelBasicListLoader = new BasicListLoader<UserModel>(clazz, new IUpdateListener<List<UserModel>>() {
            @Override
            public void onUpdate(List<UserModel> userModels) {
                // An empty or null delivery leaves the existing model and the screen as they are.
                if (userModels != null && !userModels.isEmpty()) {
                    mUserModel = userModels.get(0);
                    initUserInfo();
                }
            }
        }, pc);
        // restartLoader discards any earlier loader under mLoaderId, so each call runs a fresh
        // query with the current user id.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    /**
     * 这里 仅仅填入头两条数据 挑两条数据实在我的游戏中填装入数据,一个壳子
     *
     * @param list 抽取两个index出来给我的游戏
     */
    private void addGameView(List<MyGameModel> list) {
        // Clears the previous rows first, because this runs after every successful initList and
        // rows would otherwise accumulate.
        frgMineShowMyGame.removeAllViews();
        // Iterator removal lets entries be dropped during the loop without a
        // ConcurrentModificationException. It also changes the caller's list, which is mGameList.
        for (Iterator<MyGameModel> iterable = list.iterator(); iterable.hasNext(); ) {
            MyGameModel model = iterable.next();
            if (model.getIs_exist() == 0) {
                iterable.remove();
            }
        }
        // At most two rows are shown: five remaining games give size 2, one gives 1, and none
        // gives the placeholder below.
        int size = 0;
        if (list.size() > 2) {
            size = 2;
        } else {
            size = list.size();
        }
        if (size == 0) {
            View view = View.inflate(getActivity(), R.layout.view_no_game, null);
            // The placeholder is full width and 120dp high, converted to pixels for the current
            // screen density.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 120f));
            frgMineShowMyGame.addView(view, layoutParams);
        } else {

            for (int x = 0; x < size; x++) {
                // Declared final so the click listeners below capture this row's own model.
                final MyGameModel myGameModel = list.get(x);
                View view = View.inflate(getActivity(), R.layout.item_my_game, null);

                final MyGameHolder holder = new MyGameHolder(view);
                FrescoImageLoader.setImageUrl(myGameModel.getGame_log(), holder.mGameIcon);
                holder.mGameName.setText(myGameModel.getGame_name());
                // The gift indicator shows only when the game has one or more gifts.
                if (myGameModel.getGift_number() > 0) {
                    holder.gift_cnt.setVisibility(View.VISIBLE);
                } else {
                    holder.gift_cnt.setVisibility(View.GONE);
                }

                // Without a start_time the time label is hidden; otherwise it reads 上次打开: followed
                // by that value.
                if (TextUtils.isEmpty(myGameModel.getStart_time())) {
                    holder.mTime.setVisibility(View.GONE);
                } else {
                    holder.mTime.setText("上次打开:" + myGameModel.getStart_time());
                }

                //游戏详情跳转
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new BundleWidth()
                                .with("game_id", myGameModel.getGame_id())
                                .with("game_name", myGameModel.getGame_name())
                                .get();
                        JumpToActivity.jumpTo(mContext, NewGameDetailFragment.class, bundle);
                    }
                });

                // network_status 2, 3 and 4 pick the 2G, 3G and 4G icons. Any other value,
                // including the 0 that NetType() sends for WIFI or an unrecognised type, shows the
                // wifi icon.
                holder.mNetType.setBackgroundResource(myGameModel.getNetwork_status() == 2 ? R.mipmap.icon_2g : (myGameModel.getNetwork_status() == 3 ? R.mipmap.icon_3g : (myGameModel.getNetwork_status() == 4 ? R.mipmap.icon_4g : R.mipmap.icon_wifi)));
                // 游戏开始悬浮球
                holder.mStartTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A launch failure ends in a toast. For example, a package that is not
                        // installed yields a null launch intent, and startActivity then throws.
                        // UpdateOwnGame and the label change after the catch run in every case.
                        try {
                            String pgName = myGameModel.getApk_name();
                            // The floating ball starts only when the per-user sound_ball_toggle
                            // setting is on; the user id is narrowed to int for this config
                            // lookup.
                            if (ConfigurationSp.instance(mContext, (int) DragonApp.INSTANCE.getUserId_2()).getCfg("sound_ball_toggle", ConfigurationSp.CfgDimension.SOUND)) {
                                FloatView.startFloat(mContext, myGameModel.getGame_name());
                            }
                            Intent appintent = mContext.getPackageManager().getLaunchIntentForPackage(pgName);
                            mContext.startActivity(appintent);
                        } catch (Exception e) {
                            ToastUtils.show(mContext, "无法打开此应用");
                        }
                        // Runs even after a failed launch, and the label changes to 刚刚 right away
                        // without waiting for the server's reply.
                        UpdateOwnGame(myGameModel);
                        holder.mTime.setText("上次打开:" + "刚刚");
                    }
                });

                if (TextUtils.isEmpty(myGameModel.getStart_time())) {
                    // INVISIBLE rather than GONE, so the row keeps its space when there is no
                    // start time.
                    holder.show_type.setVisibility(View.INVISIBLE);
                } else {
                    holder.show_type.setVisibility(View.VISIBLE);
                }

                frgMineShowMyGame.addView(view);
            }
        }
    }

    private void UpdateOwnGame(final MyGameModel myGameModel) {
        // Reports the opened game with the current user id and the network code from NetType().
        // Both callbacks ignore the outcome.
        final UpdateNetAction action = new UpdateNetAction(DragonApp.INSTANCE.getUserId_2(), myGameModel.getGame_id(), NetType());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
            }

            @Override
            public void onFail(ErrorType type) {
            }
        });
    }

    private int NetType() {
        // Maps the string captured in afterCreate: WIFI gives 0, 2G gives 2, 3G gives 3 and 4G
        // gives 4; any other string also gives 0. For example, "3G" returns 3.
        int type = 0;
        if (netType.equals("WIFI")) {
            type = 0;
        } else if (netType.equals("2G")) {
            type = 2;
        } else if (netType.equals("3G")) {
            type = 3;
        } else if (netType.equals("4G")) {
            type = 4;

        }

        return type;
    }

    @Override
    public void onEventMainThread(Object event) {
        // The base class handles every event first. Here only ChangeInfoEvent adds work, a fresh
        // user request so that edited profile data is redrawn.
        super.onEventMainThread(event);
        if (event instanceof ChangeInfoEvent) {// 用户详情更新
            getUserInfo();
        }
    }

    private void initList() {
        // Fetches the user's games. Only a successful response with a non-null list replaces
        // mGameList and redraws the rows; every other outcome keeps the previous rows, and
        // failures are only logged.
        UserGameAction action = new UserGameAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseListData<MyGameModel>>() {

            @Override
            public void onSuccess(BaseListData<MyGameModel> myGameModelBaseListData) {
                if (myGameModelBaseListData != null && myGameModelBaseListData.isSuccess() && myGameModelBaseListData.getList() != null) {
                    mGameList = myGameModelBaseListData.getList();
                    addGameView(mGameList);
                }
            }

            @Override
            public void onFail(ErrorType type) {
                Log.e(TAG, type.getMessage());
            }
        });

    }

    /**
     * 跳转到 详情
     */
    @OnClick({R.id.lv_mine_setting, R.id.lv_mine_detail, R.id.lv_mine_my_game, R.id.lv_mine_my_task
            , R.id.lv_mine_diamond_count, R.id.lv_mine_score_count, R.id.lv_mine_vouchers_count, R.id.lv_mine_gift_count
            , R.id.lv_mine_level_introduce, R.id.lv_mine_my_dynamic, R.id.lv_mine_my_album, R.id.lv_mine_my_collect})
    public void JumpToOther(View view) {
        // Nothing happens for any of the twelve ids when VistorJump returns true.
        if (JumpToActivity.VistorJump(getActivity())) {
            return;
        }
        // Without a loaded model only settings can open. Every click in this state also requests
        // user info again, so a later click can go through.
        if (mUserModel == null) {
            Bundle bundle = null;
            if (view.getId() == R.id.lv_mine_setting) {
                bundle = new BundleWidth()
                        .with("targetClass", SettingFragment.class)
                        .get();
                JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
            }
            getUserInfo();
            return;
        }
        Bundle bundle = null;
        // Most cases only build a bundle naming the target fragment; the single jump after the
        // switch opens it in TitleBarActivity.
        switch (view.getId()) {
            case R.id.lv_mine_setting://设置
                bundle = new BundleWidth()
                        .with("targetClass", SettingFragment.class)
                        .get();
                break;

            case R.id.lv_mine_my_album://头部更换
                bundle = new BundleWidth()
                        .with("targetClass", UserBgFragment.class)
                        .with("USER_INFO", mUserModel)
                        .get();
                break;

            case R.id.lv_mine_detail: //详情
                bundle = new BundleWidth()
                        .with("targetClass", MyDetailFragment.class)
                        .with("USER_DETAIL", mUserModel)
                        .get();
                break;

            case R.id.lv_mine_my_task:
                bundle = new BundleWidth()
                        .with("targetClass", MyTaskFragment.class)
                        .with("USER_DETAIL", mUserModel)
                        .get();
                break;

            case R.id.lv_mine_my_game:
                //跳转至 更多游戏中
                bundle = new BundleWidth()
                        .with("targetClass", MyGameFragment.class)
                        .get();
                break;

            case R.id.lv_mine_diamond_count:
                // Opening a counter's page hides its indicator and sets the matching flag. Later
                // initUserInfo calls then keep that indicator hidden even while the status stays
                // 1.
                if (mDiamondIv.getVisibility() == View.VISIBLE) {
                    diamondShow = true;
                    mDiamondIv.setVisibility(View.GONE);
                }
                //钻石页面
                bundle = new BundleWidth()
                        .with("targetClass", MyDiamondFragment.class)
                        .with("MY_DIAMOND", mUserModel.getDiamond())
                        .get();
                break;

            case R.id.lv_mine_vouchers_count:
                if (mVouchersIv.getVisibility() == View.VISIBLE) {
                    voucherShow = true;
                    mVouchersIv.setVisibility(View.GONE);
                }
                //代金券页面
                bundle = new BundleWidth()
                        .with("targetClass", MyVouchersFragment.class)
                        .with("MY_VOUCHERS", mUserModel.getVoucher())
                        .get();
                break;

            case R.id.lv_mine_gift_count:
                if (mGiftIv.getVisibility() == View.VISIBLE) {
                    giftShow = true;
                    mGiftIv.setVisibility(View.GONE);
                }
                //礼包页面
                bundle = new BundleWidth()
                        .with("targetClass", MyGiftFragment.class)
                        .get();
                break;

            case R.id.lv_mine_score_count:
                if (mScoreIv.getVisibility() == View.VISIBLE) {
                    scoreShow = true;
                    mScoreIv.setVisibility(View.GONE);
                }
                //积分页面
                bundle = new BundleWidth()
                        .with("targetClass", MyScoreFragment.class)
                        .with("MY_SCORE", mUserModel.getScore())
                        .get();
                break;

            case R.id.lv_mine_level_introduce:
                // The rank dialog is shown through swit() with bundle still null. bundle stays
                // null, so no activity is started after the switch.
                swit().with(bundle).to(DialogMemberRank.class).show(true);
                break;

            case R.id.lv_mine_my_dynamic:
                bundle =new BundleWidth()
                        .with("targetClass",MineDynamicFragment.class)
                        .with("IS_MINE",true)
                        .get();
                break;

            case R.id.lv_mine_my_collect:
                bundle =new BundleWidth()
                        .with("targetClass",MyCollectFragment.class)
                        .get();
                break;



            default:
                break;
        }
        // Cases that leave bundle null, such as the level dialog or an id without a case, start
        // nothing here.
        if (bundle != null) {
            JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
        }
    }

    @OnClick(R.id.lv_mine_faq)
    public void help(){
        // Opens the FAQ address from Config in WebViewFragment inside TitleBarActivity. There is
        // no visitor or model check on this path.
        Bundle bundle = new BundleWidth()
                .with("targetClass", WebViewFragment.class)
                .with("title", "FAQ")
                .with("url", Config.FAQ_URL)
                .get();
        JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
    }

    /**
     * 检查版本更新
     */
    @OnClick(R.id.lv_mine_check_update)
    public void CheckUpdate() {
        // Delegates to getVersionInfo, which shows the loading state until a reply arrives.
        getVersionInfo();
    }

    private void getVersionInfo() {
        // hideLoading is called in both callbacks, including a reply that is not a success, so the
        // loading state always ends once a reply arrives.
        showLoading();
        UpdateAction action = new UpdateAction();
        postAction(action, new RequestCallback<BaseEntry<UpdateModel>>() {
            @Override
            public void onSuccess(BaseEntry<UpdateModel> o) {
                if (o != null && o.isSuccess()) {
                    //检查是否需要更新
                    final UpdateModel updateModel = o.getMdata();
                    // The new and lowest version codes are stored in UpdateSp before the decision
                    // below, whichever branch is taken.
                    int newVersionCode = updateModel.getVersion_code();
                    int lowVersionCode = updateModel.getVersion_low();
                    UpdateSp.getInstance().setNewVerison(newVersionCode);
                    UpdateSp.getInstance().setLowVersion(lowVersionCode);
                    String apkUrl = updateModel.getApk_url();

                    // An update is offered only when UpdateUtils.needUpdate returns true for
                    // newVersionCode and the apk url is non-empty; otherwise the 已经是最新版本 toast
                    // appears.
                    if (UpdateUtils.needUpdate(mContext, mContext.getPackageName(), newVersionCode)
                            && !TextUtils.isEmpty(updateModel.getApk_url())) {
                        Intent intent = new Intent();
                        UpdateUtils.getNetworkType(mContext);

                        // Equal codes mark a forced update. For example, version_low 12 and
                        // version_code 12 open DialogAskForceUpdateActivity, while 10 and 12 take
                        // the optional path.
                        if (lowVersionCode == newVersionCode) {//强制更新
                            intent.setClass(mContext, DialogAskForceUpdateActivity.class);
                            intent.putExtra("newVersion", newVersionCode);
                            intent.putExtra("apkUrl", apkUrl);
                            intent.putExtra("notice", updateModel.getVersion_description());
                            startActivity(intent);
                        } else {//提示更新
                            // A result of -1 from getTaskAdded opens the optional update dialog;
                            // any other value shows the 正在更新中 toast instead.
                            if (UpdateUtils.getTaskAdded(mContext, apkUrl) == -1) {
                                intent.setClass(mContext, DialogAskUpdateActivity.class);
                                intent.putExtra("newVersion", newVersionCode);
                                intent.putExtra("apkUrl", apkUrl);
                                intent.putExtra("notice", updateModel.getVersion_description());
                                startActivity(intent);
                            } else {
                                ToastUtils.show(mContext, "正在更新中，请稍候");
                            }

                        }

                    } else {
                        ToastUtils.show(mContext, "已经是最新版本");
                    }
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType type) {
                ToastUtils.show(getActivity(), type.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * Shared by the loader, getUserInfo and the click handlers. It stays null until one of them
     * delivers, and initUserInfo and most JumpToOther cases read it.
     */
    private UserModel mUserModel;

    /**
     * Each of these four flags is set to true only in JumpToOther and is never cleared in this
     * class, so a hidden indicator stays hidden for the rest of the fragment's life.
     */
    private boolean diamondShow;
    private boolean voucherShow;
    private boolean giftShow;
    private boolean scoreShow;

    private void initUserInfo() {
        // Both a loaded model and a non-visitor user are needed for the full profile; any other
        // state falls through to the signed-out layout at the end.
        if (mUserModel != null && !DragonApp.INSTANCE.getIsVisitor()) {

            mLvInfo.setVisibility(View.VISIBLE);
            mLvMineData.setVisibility(View.VISIBLE);

            FrescoImageLoader.setImageUrl(mUserModel.getMemberPhoto(), mUserIcon);// 用户头像

            // Every redraw also stores the member's mobile number in DragonApp.
            DragonApp.INSTANCE.setMemberPhone(mUserModel.getMemberMobile());

            mUserNick.setText(mUserModel.getMemberNickName());// 用户昵称

            // Sex 1 shows the male icon and 2 the female icon. Any other positive value keeps the
            // female default, and 0 or below sets no icon.
            if (mUserModel.getMemberSex() > 0) {

                int resid = R.mipmap.icon_female;

                switch (mUserModel.getMemberSex()) {
                    case 1:
                        resid = R.mipmap.icon_male;
                        break;
                    case 2:
                        resid = R.mipmap.icon_female;
                        break;
                }

                Drawable sex = mContext.getResources().getDrawable(resid);
                // setCompoundDrawables draws nothing without bounds, so the intrinsic size is
                // applied first.
                sex.setBounds(0, 0, sex.getIntrinsicWidth(), sex.getIntrinsicHeight());
                mUserNick.setCompoundDrawables(null, null, sex, null); //设置右图标
                mUserNick.setCompoundDrawablePadding(5);
            }

            mUserId.setText(mUserModel.getMemberId() + "");// 用户id

            mUserFans.setText(mUserModel.getMemberFans() + "");// 用户粉丝数

            myFrgUserFocusTv.setText(mUserModel.getMemberFocus() + "");// 用户关注数

            mUserSign.setText(TextUtils.isEmpty(mUserModel.getMemberSign()) ? "未填写" : mUserModel.getMemberSign());// 用户签名

            mDiamondCount.setText(mUserModel.getDiamond() + "");// 钻石数目

            mScoreCount.setText(mUserModel.getScore() + "");// 用户积分数

            mVouchersCount.setText(mUserModel.getVoucher() + "");// 用户代金劵

            mGiftCount.setText(mUserModel.getGift() + ""); // 用户礼包数

            // For example, diamond_status 1 with diamondShow false shows the indicator; once the
            // diamond page has been opened, diamondShow is true and the indicator becomes
            // INVISIBLE.
            mDiamondIv.setVisibility(mUserModel.getDiamond_status() == 1 && !diamondShow ? View.VISIBLE : View.INVISIBLE);

            mScoreIv.setVisibility(mUserModel.getScore_status() == 1 && !scoreShow ? View.VISIBLE : View.INVISIBLE);

            mVouchersIv.setVisibility(mUserModel.getVoucher_status() == 1 && !voucherShow ? View.VISIBLE : View.INVISIBLE);

            mGiftIv.setVisibility(mUserModel.getGift_status() == 1 && !giftShow ? View.VISIBLE : View.INVISIBLE);

            FrescoImageLoader.setImageUrl(mUserModel.getBackground_image(), mSdvMineBg);

            mMineLocation.setVisibility(View.GONE);
            mMineAddress.setText(mUserModel.getMemberCity());
            mMineDistance.setVisibility(View.GONE);
            mMineDistanceTime.setVisibility(View.GONE);

            mMineSociety.setVisibility(View.GONE);

            // The society card depends on DragonApp's society id, not on the model, but its image,
            // name and description come from the model.
            if (DragonApp.INSTANCE.getSociatyId() > 0) {
                mNoSociety.setVisibility(View.GONE);
                mHasSociety.setVisibility(View.VISIBLE);

                FrescoImageLoader.setImageUrl(mUserModel.getSociaty_image(), mSocietyAvatar);
                mSocietyName.setText(mUserModel.getSociatyName());
                mSocietyDesc.setText(mUserModel.getSociaty_desc());
                mSocietyBtnContent.setText(getString(R.string.go_society));
            } else {
                mNoSociety.setVisibility(View.VISIBLE);
                mHasSociety.setVisibility(View.GONE);
                mSocietyBtnContent.setText(getString(R.string.join_society));
            }


            // The button posts the same TaskEvent in both society states; only its label differs.
            mSocietyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new TaskEvent());
                }
            });
            mMineLevelIntroduce.setVisibility(View.VISIBLE);
            // The level icon is found by name, so rank 5 looks for the mipmap icon_level_5.
            // getIdentifier returns 0 when no resource has that name.
            int resid = mContext.getResources().getIdentifier("icon_level_" + mUserModel.getMemberRank(), "mipmap", mContext.getPackageName());
            int drawableid = R.drawable.shape_progressbar_1_3;
            long current = mUserModel.getMemberExp();
            // max is the total for the current level. For example, 300 exp with 200 still needed
            // gives max 500 and progress 300, which is 60%.
            long max = current + mUserModel.getUpMemberExp();

            // Ranks map to drawables in bands of three, from 1-3 up to 16-18; any rank outside
            // 1-18 keeps the 1-3 drawable.
            switch (mUserModel.getMemberRank()) {
                case 1:
                case 2:
                case 3:
                    drawableid = R.drawable.shape_progressbar_1_3;
                    break;
                case 4:
                case 5:
                case 6:
                    drawableid = R.drawable.shape_progressbar_4_6;
                    break;
                case 7:
                case 8:
                case 9:
                    drawableid = R.drawable.shape_progressbar_7_9;
                    break;
                case 10:
                case 11:
                case 12:
                    drawableid = R.drawable.shape_progressbar_10_12;
                    break;
                case 13:
                case 14:
                case 15:
                    drawableid = R.drawable.shape_progressbar_13_15;
                    break;
                case 16:
                case 17:
                case 18:
                    drawableid = R.drawable.shape_progressbar_16_18;
                    break;
            }
            mLevelIcon.setImageResource(resid);
            mLevelRank.setText("Lv." + mUserModel.getMemberRank());
            mLevelExp.setText(current + "Exp");
            // The next level shown is rank plus one, so rank 7 with 120 still needed reads
            // 升级到Lv.8还需120Exp.
            mLevelUpExp.setText("升级到Lv." + (mUserModel.getMemberRank() + 1) + "还需" + mUserModel.getUpMemberExp() + "Exp");
            mLevelProgress.setProgressDrawable(getResources().getDrawable(drawableid));
            // Both values are cast to int, so they are exact only up to Integer.MAX_VALUE.
            mLevelProgress.setMax((int) max);
            mLevelProgress.setProgress((int) current);

            // Returns early so the signed-out settings below do not overwrite the profile.
            return;
        }
        // The signed-out layout shows a login prompt and the default avatar, and hides the info,
        // data, society, level and location sections.
        mUserNick.setText("当前尚未登录");
        mLvInfo.setVisibility(View.INVISIBLE);
        mLvMineData.setVisibility(View.INVISIBLE);
        mMineSociety.setVisibility(View.GONE);
        mMineLevelIntroduce.setVisibility(View.GONE);
        mMineLocation.setVisibility(View.GONE);
        mUserIcon.setImageResource(R.mipmap.user_default_circle);
    }

    private void getUserInfo() {

        // No request is made while the user id is 0, so the page keeps its current state.
        if (DragonApp.INSTANCE.getUserId_2() != 0) {

            // The current user id is passed twice, together with four times held in DragonApp for
            // the diamond, score, voucher and gift counters.
            GetUserInfoAction action = new GetUserInfoAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getUserId_2()
                    , DragonApp.INSTANCE.getDiamondTime(), DragonApp.INSTANCE.getScoreTime(), DragonApp.INSTANCE.getVouchersTime(), DragonApp.INSTANCE.getGiftTime());
            postAction(action, new RequestCallback<BaseEntry<UserModel>>() {

                @Override
                public void onSuccess(BaseEntry<UserModel> o) {
                    // Only a success replaces and caches the model. initUserInfo runs on every
                    // reply, so failures and non-success replies redraw from the previous model.
                    if (o != null && o.isSuccess()) {
                        mUserModel = o.getMdata();
                        setFileCache(CacheKeys.USERMODEL, mUserModel);
                    }
                    initUserInfo();
                }

                @Override
                public void onFail(ErrorType type) {
                    initUserInfo();
                    Log.i(TAG, "onFail: " + type.getMessage());
                }
            });

        }
    }

    private void addUserGame() { //用户添加游戏
        GameUtils gameUtils = new GameUtils(mContext);
        // The installed games, as JSON text from GameUtils, which is also printed to standard
        // output.
        String jsonContent = gameUtils.getOwnGameList(mContext);
        System.out.println("所有游戏有:" + jsonContent);
        // With no games the method ends before any upload, so initList is not called and the
        // existing rows stay.
        if (TextUtils.isEmpty(jsonContent)) {
            return;
        }
        if (!DragonApp.INSTANCE.getIsVisitor()) {
            final OwnGameAction ownGameAction = new OwnGameAction(jsonContent, DragonApp.INSTANCE.getUserId_2());
            postAction(ownGameAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    // The user's game list is fetched only after the upload succeeds, so it
                    // includes the games just reported.
                    initList();
                }

                @Override
                public void onFail(ErrorType type) {
                    ToastUtils.show(mContext,type.getMessage());
                }
            });
        }
    }

    private void getSwitch(String switch_code) {
        SwitchCodeAction action = new SwitchCodeAction(switch_code);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> o) {
                // Any reply of "1" hides myGameLay, whatever code was requested. No path in this
                // class shows it again, and failures leave it as it is.
                if (o != null && o.isSuccess() && o.getMdata().equals("1")) {
                    myGameLay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(ErrorType type) {

            }
        });


    }


}
