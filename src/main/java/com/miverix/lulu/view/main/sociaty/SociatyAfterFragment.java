/*
 * Shows one sociaty page: a header with its profile, sign-in, groups, members, gift and photos,
 * then a list of circle posts with a footer. afterCreate builds the views in a fixed order, draws
 * any cached SociatyJoinModel, and asks the server for the detail and the circle list. Both
 * responses are merged into the single sociatyJoinModel field, written back to preferences as
 * JSON, and redrawn through initSociety or initBBS. Events, the circle adapter's callbacks and
 * CircleWindowFilter actions send more requests, which then fetch the detail or the circle list
 * again to refresh the page.
 */
package com.miverix.lulu.view.main.sociaty;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.sociaty.AddSociatySignIn;
import com.miverix.lulu.data.action.sociaty.ApplyJoinGroup;
import com.miverix.lulu.data.action.sociaty.CircleCollectAction;
import com.miverix.lulu.data.action.sociaty.CircleSetTopAction;
import com.miverix.lulu.data.action.sociaty.CircleShieldAction;
import com.miverix.lulu.data.action.sociaty.PraiseDynamicAction;
import com.miverix.lulu.data.action.sociaty.SociatyCircleAction;
import com.miverix.lulu.data.action.sociaty.SociatyDetailAction;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.sociaty.CourseModel;
import com.miverix.lulu.data.model.sociaty.GiftModel;
import com.miverix.lulu.data.model.sociaty.SignInModel;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;
import com.miverix.lulu.data.model.sociaty.SociatyGroupModel;
import com.miverix.lulu.data.model.sociaty.SociatyJoinModel;
import com.miverix.lulu.data.model.sociaty.SociatyPhotoModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.data.sp.SociatySp;
import com.miverix.lulu.event.AddCommonEvent;
import com.miverix.lulu.event.AddGameEvent;
import com.miverix.lulu.event.DetailPraiseEvent;
import com.miverix.lulu.event.PraisePhotoEvent;
import com.miverix.lulu.event.SignEvent;
import com.miverix.lulu.event.SubmitDynamicEvent;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.function.NewGiftDetailFrg;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.mine.function.ReportFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.main.sociaty.adapter.AchievementHAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.GameGroupHAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.PhotoListAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyActiveMemberAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyCircleAdapter;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleListFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SignInFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoDetailFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SocietyInfoFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SubmitDynamicFragment;
import com.miverix.lulu.view.main.sociaty.holder.HeadHolder;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.CircleWindowFilter;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.util.ArrayList;
import java.util.List;

import com.yl.lib.tools.PreferenceHelper;

/**
 * The fragment is its own listener for the header's join-sociaty text, for the circle adapter's
 * more and praise callbacks, and for the popup filter, so every post menu action ends up in the
 * methods at the bottom.
 */
public class SociatyAfterFragment extends AbsPullRefreshFragment implements View.OnClickListener, SociatyCircleAdapter.CircleMoreListen, CircleWindowFilter.CircleWindowListen {

    private Logger logger = Logger.getLogger(SociatyAfterFragment.class);
    private View mHeadView;
    private HeadHolder headHolder;
    private SociatyCircleAdapter mAdapter;
    private SociatyActiveMemberAdapter mActiveMemberAdapter;
    private CircleWindowFilter mCircleWindowFilter;
    private TextView mJoinSocietyTv;
    /**
     * Id of the first group in the last loaded group list; it is passed to the member list screen
     * and stays 0 until a detail with groups arrives.
     */
    private long mGroupId;
    private ArrayList<CourseModel> courseModels;
    private SocietyModel societyModel;
    private ArrayList<MemberModel> sociatyOwneModel;
    private DialogTwoChoose dialogTwoChoose;
    private ViewPager viewPager;
    /**
     * Sociaty shown on the page, annotated for restore under the key sociaty_id; initFloatView may
     * replace it before any view or request reads it.
     */
    protected
    @Restore("sociaty_id")
    long mSociatyId;
    private View mFootView;
    private LinearLayout mBbsfoot;
    private LinearLayout mHasSociaty;
    private AchievementHAdapter mAchievementAdapter;
    private GameGroupHAdapter mGameGroupAdapter;
    /**
     * Whether the shown sociaty is the user's own. initView sets it, and initFootView and
     * initSociety read it for the publish entries and sign-in controls, so initView must run
     * first.
     */
    private boolean isMySociaty = true;
    protected
    @InjectView(R.id.tv_apply_join)
    LinearLayout llApplyJoin;
    /**
     * The one model behind the whole page: detail fields and the circle list are copied into it,
     * and the whole object is cached as JSON. It is null until initSocietyCircleData runs, which
     * makes it non-null before any request is sent.
     */
    private SociatyJoinModel sociatyJoinModel = null;
    /**
     * Starting list for mAdapter; later data goes through the adapter's reset and clear.
     */
    private List<SociatyCircleModel> mCircleList = new ArrayList<SociatyCircleModel>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guild;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // Pull-to-refresh is turned off; onResume, events and action callbacks refresh the data
        // instead.
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The order matters: the floating-entry id must replace mSociatyId before initView
        // computes isMySociaty. headHolder must exist before initFootView and initHeadViewInfo use
        // it. Header and footer are added before initCircleView calls setAdapter, which ListView
        // on older Android versions requires.
        initFloatView();
        setTitleVisible(false);
        initView();
        initHeadView();
        initFootView();
        initHeadViewInfo();
        initCircleView();
        joinApply();
        initSocietyCircleData();//先从缓存取数据，然后这里请求网络
    }

    /**
     * 请求数据后添加缓存刷新
     */
    private void getSociatyCircleInfo() {
        // Asks for the circle posts of the shown sociaty at the current page with the signed-in
        // user's id; the other constant arguments go to the action unchanged.
        SociatyCircleAction action = new SociatyCircleAction(DragonApp.INSTANCE.getUserId_2(), mSociatyId, page, false, 20, 0, 1);
        postAction(action, new RequestCallback<BaseListData<SociatyCircleModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyCircleModel> baseListData) {
                // A successful response supplies the posts and the power codes; the codes are
                // stored on DragonApp.INSTANCE and given to the popup so its menu matches them. An
                // unsuccessful response clears the codes and empties the list.
                if (baseListData != null && baseListData.isSuccess()) {
                    sociatyJoinModel.setSociatyCircle(baseListData.getList());
                    DragonApp.INSTANCE.setPowerCodes(baseListData.getPower_codes());
                    mCircleWindowFilter.setPower(baseListData.getPower_codes());
                } else {
                    DragonApp.INSTANCE.setPowerCodes("");
                    sociatyJoinModel.setSociatyCircle(new ArrayList<SociatyCircleModel>());
                }
                // Both branches then cache the whole model and redraw the circle list, so an error
                // response shows the empty footer; a transport failure in onFail leaves the list
                // and the cache as they were.
                String json = JSON.toJSONString(sociatyJoinModel);
                PreferenceHelper.write(mContext, "sociaty_" + mSociatyId, "sociaty_item_" + mSociatyId, json);
                initBBS(sociatyJoinModel);

            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });
    }

    /**
     * 读取悬浮入口传递的公会id，读取后清除
     */
    public void initFloatView() {
        // The id is read from preferences file fl, key flscoatyid. A non-zero value replaces
        // mSociatyId and is reset to 0 so it is used only once: a stored 42 shows sociaty 42, and
        // the next open falls back to the restored id.
        if (PreferenceHelper.readLong(mContext, "fl", "flscoatyid") != 0L) {
            mSociatyId = PreferenceHelper.readLong(mContext, "fl", "flscoatyid");
            PreferenceHelper.write(mContext, "fl", "flscoatyid", 0L);
        }
    }

    private void initSocietyCircleData() {
        // File and key are built from the sociaty id: id 42 reads file sociaty_42, key
        // sociaty_item_42, the same pair that getSociatyCircleInfo and addCache write.
        String json = PreferenceHelper.readString(mContext, "sociaty_" + mSociatyId, "sociaty_item_" + mSociatyId);
        if (!TextUtils.isEmpty(json)) {
            sociatyJoinModel = JSON.parseObject(json, SociatyJoinModel.class);
        }
        // With a cache, the cached page is drawn at once and the detail is refreshed without a
        // loading view; without one, a blank model is created for the callbacks to fill and the
        // loading view is shown.
        if (sociatyJoinModel != null) {
            //有缓存取出直接显示
            initSociety(sociatyJoinModel);
            getSociatyDetail(false);
        } else {
            sociatyJoinModel = new SociatyJoinModel();
            getSociatyDetail(true);//没有缓存，这里请求并且显示了加载框
        }
        // The circle list is requested in both cases, only after sociatyJoinModel is non-null,
        // because its callback writes into that model.
        getSociatyCircleInfo();
    }

    public void initView() {
        mCircleWindowFilter = new CircleWindowFilter(mContext);
        mCircleWindowFilter.setCircleWindowListen(this);
        // Header dividers are turned off on the inner ListView before the header view is added.
        mListView.getRefreshableView().setHeaderDividersEnabled(false);
        // Must run after initFloatView, since the check uses mSociatyId.
        isMySociaty = DragonApp.INSTANCE.isMySociaty(mSociatyId);
    }

    /**
     * 签到
     */
    public void addSginFromRemote() {
        // Every response path below calls hideLoading to match this.
        showLoading();
        AddSociatySignIn addSociatySignIn = new AddSociatySignIn(mSociatyId, DragonApp.INSTANCE.getUserId_2());
        postAction(addSociatySignIn, new RequestCallback<BaseEntry<SignInModel>>() {
            @Override
            public void onSuccess(BaseEntry<SignInModel> p) {
                // On success the sign button is swapped for the sign list at once and the flag is
                // cached; addCache also redraws the page through initSociety. A non-success
                // response only shows the server message.
                if (p != null && p.isSuccess()) {
                    headHolder.mSociatySignr.setVisibility(View.GONE);
                    headHolder.mSociatySignList.setVisibility(View.VISIBLE);
                    if (sociatyJoinModel != null) {
                        sociatyJoinModel.setToDay_isSign(true);
                    }
                    addCache();
                } else if (p != null) {
                    ToastUtils.show(mContext, p.getErrorMessge());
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

    /**
     * 加入仙盟悬浮按钮
     */
    private void joinApply() {
        // The join button shows only when the user belongs to no sociaty (app-wide sociaty id 0 or
        // less); a tap calls joinSociety with the id on display.
        llApplyJoin.setVisibility(DragonApp.INSTANCE.getSociatyId() > 0 ? View.GONE : View.VISIBLE);
        llApplyJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinSociaty(mSociatyId);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any playing audio when the page stops.
        AudioPlayerHandler.getInstance().stopPlayer();

    }

    private void initCircleView() {
        // mCircleList is the adapter's starting list; the fragment registers itself for the
        // adapter's more and praise callbacks.
        mAdapter = new SociatyCircleAdapter(mContext, mCircleList, true, true);
        mAdapter.setCircleMoreListen(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Clicks are ignored while the post list is empty and at positions 0 and 1. Other
                // positions become adapter indices by subtracting the inner ListView's header
                // count: with 2 headers, position 4 opens post index 2.
                if (!mAdapter.getList().isEmpty()) {
                    if (position != 0 && position != 1) {
                        SociatyCircleModel sociatyCircleModel = mAdapter.getItem(position - mListView.getRefreshableView().getHeaderViewsCount());

                        // The detail screen gets the circle id, and the adapter index under
                        // POSITION.
                        Bundle bundle = new BundleWidth()
                                .with("targetClass", CircleDetailFragment.class)
                                .with("circle_id", sociatyCircleModel.getCircle_id())
                                .with("POSITION", position - mListView.getRefreshableView().getHeaderViewsCount())
                                .get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    }
                }
            }
        });
        mListView.setAdapter(mAdapter);
    }

    /**
     * 仙盟动态列表底部
     */
    private void initFootView() {
        // The footer holds two parts that initBBS switches: ll_bbs_foot for an empty circle list
        // and ll_has_sociaty, which opens the full list. Both start hidden.
        mFootView = View.inflate(mContext, R.layout.view_circle_foot, null);
        mBbsfoot = (LinearLayout) mFootView.findViewById(R.id.ll_bbs_foot);
        mBbsfoot.setVisibility(View.GONE);
        mHasSociaty = (LinearLayout) mFootView.findViewById(R.id.ll_has_sociaty);
        mHasSociaty.setVisibility(View.GONE);
        TextView tvGhqReslase = (TextView) mFootView.findViewById(R.id.tv_ghq_reslase);
        tvGhqReslase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish screen opens only when powerSociatyGroup returns true for the shown
                // sociaty.
                if (powerSociatyGroup(mSociatyId)) {
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", SubmitDynamicFragment.class)
                            .with("sociaty_id", mSociatyId)
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }
        });
        mHasSociaty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new BundleWidth()
                        .with("targetClass", CircleListFragment.class)
                        .with("sociaty_id", mSociatyId)
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });
        //非自己仙盟隐藏发布入口
        if (isMySociaty) {
            // The header's publish entry is switched here too, so headHolder must already exist.
            tvGhqReslase.setVisibility(View.VISIBLE);
            headHolder.tvBbsReslase.setVisibility(View.VISIBLE);
        } else {
            tvGhqReslase.setVisibility(View.GONE);
            headHolder.tvBbsReslase.setVisibility(View.GONE);
        }
        // Added before setAdapter is called in initCircleView.
        mListView.getRefreshableView().addFooterView(mFootView);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only users who belong to some sociaty trigger a refresh here; the check uses the user's
        // own sociaty id, not mSociatyId.
        if (DragonApp.INSTANCE.getSociatyId() > 0) {
            getSociatyDetail(false);
            getSociatyCircleInfo();
        }
    }

    /**
     * 仙盟详情的数据
     */
    private void initHeadViewInfo() {
        // The horizontal lists start with empty adapters that initSociety fills later, so this
        // must run before any cached or fetched data is drawn.
        mAchievementAdapter = new AchievementHAdapter(getActivity(), new ArrayList<CourseModel>());
        headHolder.mAchievementListView.setAdapter(mAchievementAdapter);
        mGameGroupAdapter = new GameGroupHAdapter(getActivity(), new ArrayList<SociatyGroupModel>(), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each group item's join button asks for confirmation first. The group is read
                // from the clicked view's tag, and its string group_id is parsed to a long for the
                // request.
                if (powerSociatyGroup(mSociatyId)) {
                    final DialogTwoChoose twoChoose = new DialogTwoChoose(mContext, "确认加入该群", "放弃", "确认");
                    twoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
                        @Override
                        public void Cancel(View view) {
                            twoChoose.dismiss();
                        }

                        @Override
                        public void Submit(View view) {
                            SociatyGroupModel sociatyGroupModel = (SociatyGroupModel) v.getTag();
                            applyJoinGroup(Long.parseLong(sociatyGroupModel.getGroup_id()), sociatyGroupModel.getGroup_check());
                            twoChoose.dismiss();
                        }
                    });
                    twoChoose.showDialog();
                }
            }
        });
        headHolder.mGameGroupListView.setAdapter(mGameGroupAdapter);
        // Taps on a group row are handled by mGameGroupItem.
        headHolder.mGameGroupListView.setOnItemClickListener(mGameGroupItem);
        mActiveMemberAdapter = new SociatyActiveMemberAdapter(getActivity(), new ArrayList<MemberModel>());
        headHolder.mActiveMemberListView.setAdapter(mActiveMemberAdapter);
        headHolder.mActiveMemberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the profile of the tapped active member.
                MemberModel memberModel = mActiveMemberAdapter.getItem(position);
                Bundle bundle = new BundleWidth()
                        .with("targetClass", UserDetailFragment.class)
                        .with("ARGS_MEMBER_ID", memberModel.getUserId())
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });
        // Placeholder photo adapter; initSociety replaces it with one holding the real list when
        // photos are present.
        headHolder.mPhotoListView.setAdapter(new PhotoListAdapter(mContext, new ArrayList<SociatyPhotoModel>()));

    }
    private void initTopInfo(SocietyModel societyModel) {
        // The sociaty image is set only for a valid URL; the level icon, name, count and banner
        // are set in every case.
        if (Utils.isUrl(societyModel.getSociaty_image())) {
            FrescoImageLoader.setImageUrl(societyModel.getSociaty_image(), headHolder.mSociatyImage);
        }
        FrescoImageLoader.setImageUrlGif(societyModel.getLevel_photo(), headHolder.mSociatyLevelIv);
        headHolder.mSociatyLevelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level page URL is Config.LV_URL with the sociaty id appended.
                Bundle bundle2 = new BundleWidth()
                        .with("targetClass", WebViewFragment.class)
                        .with("url", Config.LV_URL + mSociatyId)
                        .with("SOCIATY_LEVEL", Boolean.valueOf(true))
                        .get();
                JumpToActivity.jumpToTitle(SociatyAfterFragment.this, WebViewFragment.class, bundle2);
            }
        });
        headHolder.mSociatyNameTv.setText(societyModel.getSociaty_name());
        headHolder.mMemberCount.setText(societyModel.getSociaty_member_count());
        headHolder.mMemberCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member list receives mGroupId, so it gets the first group's id, or 0 if no
                // groups have loaded yet.
                Bundle bundle = new BundleWidth()
                        .with("targetClass", SociatyMemberFragment.class)
                        .with("ARGS_GROUP_ID", mGroupId)
                        .with("sociaty_id", mSociatyId)
                        .with("index", 0)
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });
        //设置靓号和ID
        if (societyModel.getSociaty_short_id() > 0) {
            headHolder.iv_tag_liang.setVisibility(View.VISIBLE);
            headHolder.mTvSociatyId.setText("" + societyModel.getSociaty_short_id());
        } else {
            headHolder.iv_tag_liang.setVisibility(View.GONE);
            headHolder.mTvSociatyId.setText("" + societyModel.getSociaty_id());
        }
        headHolder.mTvSociatyDesc.setText(societyModel.getSociaty_desc());
        // The verified badge is hidden only when the authentication value is the string 0.
        headHolder.mSociatyCheck.setVisibility(societyModel.getSociaty_authentication().equals("0") ? View.GONE : View.VISIBLE);
        FrescoImageLoader.setImageUrl(societyModel.getSociaty_banner(), headHolder.img_guild_bg);

    }

    private void initHeadView() {
        // The holder is built with the sociaty id and this fragment; initSociety keeps its fields
        // up to date with the loaded data.
        mHeadView = View.inflate(getActivity(), R.layout.view_guild_head, null);
        headHolder = new HeadHolder(mHeadView,mSociatyId,this);
        headHolder.tvBbsReslase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (powerSociatyGroup(mSociatyId)) {
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", SubmitDynamicFragment.class)
                            .with("sociaty_id", mSociatyId)
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }
        });
        mJoinSocietyTv = (TextView) mHeadView.findViewById(R.id.tv_joinSociety);
        // Added as a list header before initCircleView sets the adapter.
        mListView.getRefreshableView().addHeaderView(mHeadView);
        mJoinSocietyTv.setOnClickListener(this);
    }

    /**
     * 获取仙盟详情
     */
    private void getSociatyDetail(boolean needShow) {
        // needShow only controls showing the loading view; both callbacks call hideLoading either
        // way.
        SociatyDetailAction sociatyDetailAction = new SociatyDetailAction(mSociatyId + "");
        if (needShow) {
            showLoading();
        }
        postAction(sociatyDetailAction, new RequestCallback<BaseEntry<SociatyJoinModel>>() {
            @Override
            public void onSuccess(BaseEntry<SociatyJoinModel> sociatyDetailModelBaseEntry) {
                hideLoading();
                if (sociatyDetailModelBaseEntry != null && sociatyDetailModelBaseEntry.isSuccess()) {
                    // Fields are copied one by one into the existing sociatyJoinModel instead of
                    // replacing it, so getSociatyCircleInfo keeps writing into the same object.
                    // The detail's circle list also overwrites the stored one. A non-success
                    // response leaves the model and the page unchanged.
                    SociatyJoinModel sj = sociatyDetailModelBaseEntry.getMdata();
                    sociatyJoinModel.setSocietyModel(sj.getSocietyModel());
                    sociatyJoinModel.setGroupModelList(sj.getGroupModelList());
                    sociatyJoinModel.setCurseModelList(sj.getCurseModelList());
                    sociatyJoinModel.setMemberModelList(sj.getMemberModelList());
                    sociatyJoinModel.setPhotoModelList(sj.getPhotoModelList());
                    sociatyJoinModel.setSociatyCircle(sj.getSociatyCircle());
                    sociatyJoinModel.setGiftModel(sj.getGiftModel());
                    sociatyJoinModel.setShow_manage(sj.isShow_manage());
                    sociatyJoinModel.setToDay_isSign(sj.isToDay_isSign());
                    // addCache already calls initSociety, so initSociety runs twice for each
                    // successful detail response.
                    addCache();//这里请求完重新制作缓存
                    initSociety(sociatyJoinModel);
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                logger.e(errorType.getMessage());
            }
        });
    }

    /**
     * 做缓存
     */
    public void addCache() {
        // Writes the whole model as JSON under the sociaty's cache key, then redraws from it; does
        // nothing while the model is null.
        if (sociatyJoinModel != null) {
            String json = JSON.toJSONString(sociatyJoinModel);
            PreferenceHelper.write(mContext, "sociaty_" + mSociatyId, "sociaty_item_" + mSociatyId, json);
            initSociety(sociatyJoinModel);
        }
    }

    public void initSociety(final SociatyJoinModel sociatyDetailModel) {
        // The sociaty model is passed to the header holder and the group adapter before anything
        // is drawn, so their click handlers see the latest data.
        societyModel = sociatyDetailModel.getSocietyModel();
        headHolder.societyModel = societyModel;
        mGameGroupAdapter.societyModel = societyModel;
        // Sign-in controls are switched only for the user's own sociaty; for any other sociaty
        // this method leaves their visibility unchanged.
        if (isMySociaty) {
            if (sociatyDetailModel.isToDay_isSign()) {
                headHolder.mSociatySignList.setVisibility(View.VISIBLE);
                headHolder.mSociatySignr.setVisibility(View.GONE);
            } else {
                headHolder.mSociatySignr.setVisibility(View.VISIBLE);
                headHolder.mSociatySignList.setVisibility(View.GONE);
            }
        }
        // Listeners are attached again on every draw; the sign list opens SignInFragment through
        // swit for the id in societyModel.
        headHolder.mSociatySignr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSginFromRemote();
            }
        });
        headHolder.mSociatySignList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new BundleWidth()
                        .with("targetClass", SignInFragment.class)
                        .with("sociaty_id", societyModel.getSociaty_id())
                        .with("ARGS_MEMBER_ID", DragonApp.INSTANCE.getUserId_2())
                        .get();
                swit().with(bundle).to(SignInFragment.class).show(true);

            }
        });
        // The cast needs the model's member list to be an ArrayList or null. The same list is
        // shared with the header holder and passed to SocietyInfoFrg.
        sociatyOwneModel = (ArrayList<MemberModel>) sociatyDetailModel.getMemberModelList();
        headHolder.sociatyOwneModel = sociatyOwneModel;
        if (sociatyDetailModel != null) {
            if (sociatyDetailModel.getCurseModelList() != null) {
                courseModels = (ArrayList<CourseModel>) sociatyDetailModel.getCurseModelList();
                headHolder.courseModels = courseModels;
                // Courses appear only when there is at least one and the user's own sociaty
                // differs from the shown one; the list is cleared before refilling so repeated
                // draws do not duplicate rows.
                if (courseModels.size() > 0 && DragonApp.INSTANCE.getSociatyId() != societyModel.getSociaty_id()) {
                    headHolder.rel_sociaty_event.setVisibility(View.VISIBLE);
                    mAchievementAdapter.getList().clear();
                    mAchievementAdapter.addAll(sociatyDetailModel.getCurseModelList());
                }

            }
            if (sociatyDetailModel.getGroupModelList() != null && sociatyDetailModel.getGroupModelList().size() > 0) {
                // The first group's id becomes mGroupId; the whole group list goes to the adapter
                // and to saveSocietyGroupToDB.
                headHolder.mGroupId = Long.parseLong(sociatyDetailModel.getGroupModelList().get(0).getGroup_id());
                mGroupId = headHolder.mGroupId;
                mGameGroupAdapter.reset(sociatyDetailModel.getGroupModelList());
                saveSocietyGroupToDB(sociatyDetailModel.getGroupModelList());
            }
            // A null or empty member list hides the list and shows an empty-state text.
            if (sociatyDetailModel.getMemberModelList() != null && sociatyDetailModel.getMemberModelList().size() > 0) {
                mActiveMemberAdapter.reset(sociatyDetailModel.getMemberModelList());
                headHolder.mActiveMemberListView.setVisibility(View.VISIBLE);
            } else {
                headHolder.mTvMemberEmpty.setText("一个人都没有～");
                headHolder.mActiveMemberListView.setVisibility(View.GONE);
            }
            if (sociatyDetailModel.getSocietyModel() != null) {
                // Stores the level name in SociatySp, then draws the profile header.
                SociatySp.getInstance().setSociatyLvName(sociatyDetailModel.getSocietyModel().getSociaty_level_name());
                initTopInfo(sociatyDetailModel.getSocietyModel());

            }
        }

        // These repeat the group reset and header draw above with the same data, outside the null
        // check on the model.
        if (sociatyDetailModel.getGroupModelList() != null) {
            mGameGroupAdapter.reset(sociatyDetailModel.getGroupModelList());
        }
        if (sociatyDetailModel.getSocietyModel() != null) {
            initTopInfo(sociatyDetailModel.getSocietyModel());
        }
        final List<GiftModel> giftModels = sociatyDetailModel.getGiftModel();
        // Only the first gift is shown; a null or empty list hides the gift card and shows its
        // empty text.
        if (giftModels == null || giftModels.isEmpty()) {
            headHolder.ll_gift_show.setVisibility(View.GONE);
            headHolder.mTvGiftEmpty.setVisibility(View.VISIBLE);
        } else {
            headHolder.ll_gift_show.setVisibility(View.VISIBLE);
            headHolder.mTvGiftEmpty.setVisibility(View.GONE);
            headHolder.ll_gift_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the first gift of the model captured at draw time.
                    GiftModel giftModel = sociatyDetailModel.getGiftModel().get(0);
                    if (giftModel != null) {
                        Bundle bundle = new BundleWidth()
                                .with("targetClass", NewGiftDetailFrg.class)
                                .with("gift_id", Long.valueOf(giftModel.getGift_id()))
                                .get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    }
                }
            });
            initGiftInfo(sociatyDetailModel.getGiftModel().get(0));
        }
        // The manage entry is only ever made visible here; a later draw with the flag false does
        // not hide it.
        if (sociatyDetailModel.isShow_manage()) {
            headHolder.tvManager.setVisibility(View.VISIBLE);
        }
        final List<SociatyPhotoModel> sociatyPhotoModels = sociatyDetailModel.getPhotoModelList();
        // Only a null photo list counts as empty; any non-null list, even an empty one, gets a
        // fresh adapter.
        if (sociatyPhotoModels == null) {
            headHolder.mTvphotoEmpty.setVisibility(View.VISIBLE);
            headHolder.mPhotoListView.setVisibility(View.GONE);
        } else {
            headHolder.mPhotoListView.setVisibility(View.VISIBLE);
            headHolder.mPhotoListView.setAdapter(new PhotoListAdapter(mContext, sociatyDetailModel.getPhotoModelList()));
            headHolder.mPhotoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The tapped photo comes from the adapter now set. The whole list goes on as
                    // JSON with the tapped index and that photo's praise count.
                    PhotoListAdapter adapter = (PhotoListAdapter) headHolder.mPhotoListView.getAdapter();
                    SociatyPhotoModel sociatyPhotoModel = adapter.getList().get(position);
                    imageBrower(position, JSON.toJSONString(adapter.getList()), "" + sociatyPhotoModel.getPraise_count());
                }
            });


        }
    }


    private void initBBS(SociatyJoinModel sociatyDetailModel) {

        List<SociatyCircleModel> sociatyCircleModels = sociatyDetailModel.getSociatyCircle();
        // A non-empty list replaces the adapter content and shows the link to the full list; a
        // null or empty one clears the adapter and shows the empty footer.
        if (sociatyCircleModels != null && sociatyCircleModels.size() > 0) {
            mBbsfoot.setVisibility(View.GONE);
            mHasSociaty.setVisibility(View.VISIBLE);
            mAdapter.reset(sociatyCircleModels);
        } else {
            mAdapter.clear();
            mBbsfoot.setVisibility(View.VISIBLE);
            mHasSociaty.setVisibility(View.GONE);
        }
    }


    /**
     * 保存已加入的群到本地数据库
     */
    public void saveSocietyGroupToDB(List<SociatyGroupModel> models) {
        // Runs only for a non-visitor who is viewing the sociaty they belong to.
        if (!DragonApp.INSTANCE.getIsVisitor() && mSociatyId == DragonApp.INSTANCE.getSociatyId()) {
            for (SociatyGroupModel model : models) {
                GroupModel groupModel = model.convertToGroup();
                // Both DAOs are created anew for each group.
                DBModelDao<GroupModel> dao = new DBModelDao<>(GroupModel.class);
                DBModelDao<ItemModel> itemDao = new DBModelDao<>(ItemModel.class);
                long mUid = DragonApp.INSTANCE.getUserId_2();
                groupModel.setJoinGroupLevel(model.getIs_join());//设置入群状态
                groupModel.setGroupOwner(model.getGroup_owner());
                groupModel.setUid(mUid);
                groupModel.setGroupName(model.getGroup_name());
                IMGroup group = groupModel.convertToIMGroup();
                // An existing IM group's top flag is copied over so the local pin state survives
                // the server refresh.
                IMGroup _group = IMGroupManager.getInstance().findGroupByGroupId(group.getGroupId());
                if (_group != null) {
                    group.setIsTop(_group.getIsTop());//设置置顶不变
                }
                ItemModel item = groupModel.createItemModel();
                // Only groups whose is_join is not 0 are written. The IM group is inserted with
                // state 0, and the group and its ItemModel are updated in the database, keyed by
                // their ids and the user id.
                if (model.getIs_join() != 0) {
                    group.setGroupState(0);
                    IMGroupManager.getInstance().insertGroup(group);
                    dao.updateByAccess(groupModel, "group_id", String.valueOf(groupModel.getGroupId()), String.valueOf(mUid));
                    itemDao.updateByAccess(item, "item_id", String.valueOf(item.getItemId()), String.valueOf(mUid));
                }
            }
        }
    }

    protected void imageBrower(int position, String string, String count) {
        // The full photo list travels as a JSON string; the receiver picks the photo by
        // EXTRA_IMAGE_INDEX.
        Bundle bundle = new BundleWidth()
                .with("targetClass", SociatyPhotoDetailFrg.class)
                .with("EXTRA_IMAGE_INDEX", position)
                .with("EXTRA_IMAGE_URLS", string)
                .with("sociaty_id", Long.valueOf(mSociatyId))
                .with("PRAISE_COUNT", count)
                .get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);

    }

    private void initGiftInfo(GiftModel giftModel) {
        headHolder.mGiftName.setText(giftModel.getGame_cname());
        // Price and claim count get fixed suffixes: price 100 shows as 100积分.
        headHolder.mGiftPrice.setText(giftModel.getGift_price() + "积分");
        headHolder.mGiftTag.setText(giftModel.getGift_name());
        headHolder.tvGuildGiftType.setText(giftModel.getGift_type_name());
        headHolder.tvGiftReceive.setText(giftModel.getNum() + "人已领");
        FrescoImageLoader.setImageUrl(giftModel.getGame_log(), headHolder.mGiftIcon);
    }

    /**
     * 申请加入群
     *
     * @param groupId 群id
     * @param check   需要审核
     */
    private void applyJoinGroup(long groupId, int check) {
        long memberId = DragonApp.INSTANCE.getUserId_2();
        ApplyJoinGroup applyJoinGroup = new ApplyJoinGroup(memberId, groupId);
        showLoading("申请中...");
        postAction(applyJoinGroup, new RequestCallback<BaseEntry<SociatyGroupModel>>() {
            @Override
            public void onSuccess(BaseEntry<SociatyGroupModel> joinGroupModelBaseEntry) {
                // The server message is shown whether or not the request succeeded. The detail is
                // then fetched again so the group's join state updates.
                if (joinGroupModelBaseEntry != null) {
                    ToastUtils.show(mContext, joinGroupModelBaseEntry.getErrorMessge());
                    getSociatyDetail(false);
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

    /**
     * 群列表item监听
     */
    AdapterView.OnItemClickListener mGameGroupItem = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (powerSociatyGroup(mSociatyId)) {
                // Position 0 opens the chat without checking membership. Other rows open it only
                // when that group's is_join is not 0; otherwise a toast is shown. The chat key is
                // built from the group's IM id as a group session.
                if (position != 0 ? mGameGroupAdapter.getList().get(position).getIs_join() != 0 : true) {
                    Intent intent = new Intent(mContext, ConversationActivity.class);
                    intent.putExtra("chat_session_key", SessionKeyUtils.getSessionKey(mGameGroupAdapter.getList().get(position).getGroup_im_id(), SessionKeyUtils.GROUP));
                    JumpToActivity.jumpTo(mContext, intent);
                } else {
                    ToastUtils.show(mContext, "还未加入该群");
                }
            }
        }
    };


    /**
     * 事件回调
     */
    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        // Post changes fetch the circle list again and game or photo changes fetch the detail
        // again; a sign event hides the sign-in panel.
        if (object instanceof SubmitDynamicEvent) {//发布动态完成要重新获取数据
            getSociatyCircleInfo();
        } else if (object instanceof AddGameEvent) {
            getSociatyDetail(false);
        } else if (object instanceof PraisePhotoEvent) {
            getSociatyDetail(false);
        } else if (object instanceof SignEvent) {
            swit().to(SignInFragment.class).hide();
        } else if (object instanceof DetailPraiseEvent) {
            getSociatyCircleInfo();
        } else if (object instanceof AddCommonEvent) {
            AddCommonEvent event = (AddCommonEvent) object;
            // For who == 0 the comment count of the post at the event position is updated in place
            // first; the circle list is then fetched again anyway.
            if (event.getWho() == 0) {
                SociatyCircleModel item = mAdapter.getItem(event.getPositon());
                if (item != null) {
                    item.setComment_num(event.getCount());
                    mAdapter.notifyDataSetChanged();
                }

            }
            getSociatyCircleInfo();
        }

    }

    /*
    * 点赞事件
    * */
    private void praiseDynamicReq(final SociatyCircleModel sociatyCircleModel, final TextView praiseTv, final ImageView imageView) {
        final int type;
        // A favour status of 0 means not yet praised, so the request praises (type 1); any other
        // value cancels (type 0).
        if (sociatyCircleModel.getFavour_status().equals("0")) {
            type = 1;
        } else {
            type = 0;
        }
        // The action sends the user's own sociaty id, not mSociatyId.
        PraiseDynamicAction praiseDynamicAction = new PraiseDynamicAction(DragonApp.INSTANCE.getUserId_2() + "", sociatyCircleModel.getCircle_id() + "", DragonApp.INSTANCE.getSociatyId() + "", type + "");
        postAction(praiseDynamicAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // On success the icon animation plays, the status flips and the count moves by
                // one: "5" becomes "6" on praise or "4" on cancel. Integer.valueOf needs the count
                // to be a numeric string.
                imageView.setBackgroundResource(type == 0 ? R.drawable.cancel_praise : R.drawable.do_praise_anim);
                AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
                anim.start();
                sociatyCircleModel.setFavour_status(type == 0 ? "0" : "1");
                sociatyCircleModel.setFavour_num(type == 0 ? (Integer.valueOf(sociatyCircleModel.getFavour_num()) - 1) + "" : (Integer.valueOf(sociatyCircleModel.getFavour_num()) + 1) + "");
                praiseTv.setText(sociatyCircleModel.getFavour_num());
                // Ends the loading view that PraiseListen showed.
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }


    /**
     * 公会详情
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_joinSociety:
                // Ignored until the detail has loaded into societyModel. The info screen gets the
                // model, the member list and the course list.
                if (societyModel != null) {
                    Class targetClass = SocietyInfoFrg.class;
                    Bundle bundle1 = new BundleWidth()
                            .with("targetClass", SocietyInfoFrg.class)
                            .with("keyString", societyModel)
                            .with("sociaty_id", mSociatyId)
                            .with("keylist", sociatyOwneModel)
                            .with("keylist1", courseModels)
                            .get();
                    JumpToActivity.jumpToTitle(this, targetClass, bundle1);
                }
                break;
        }
    }

    @Override
    public void ShowReportListen(SociatyCircleModel info) {
        if (!JumpToActivity.VistorJump(getActivity())) {//游客模式不弹出
            // Opens the post menu popup anchored on the list.
            mCircleWindowFilter.showPopupWindow(mListView, info);
        }
    }

    @Override
    public void PraiseListen(SociatyCircleModel sociatyCircleModel, TextView praiseTv, ImageView mTv) {
        // The permission check uses the user's own sociaty id. The loading view is shown here and
        // hidden in praiseDynamicReq's callbacks.
        if (powerSociatyGroup(DragonApp.INSTANCE.getSociatyId())) {
            showLoading();
            praiseDynamicReq(sociatyCircleModel, praiseTv, mTv);
        }
    }

    @Override
    public void setTop(String itemString, SociatyCircleModel model) {
        // Sends the opposite of the current top flag: is_top 1 sends 0, any other value sends 1.
        // On success both the detail and the circle list are fetched again.
        CircleSetTopAction topAction = new CircleSetTopAction(DragonApp.INSTANCE.getUserId_2() + "", model.getCircle_id(), DragonApp.INSTANCE.getSociatyId() + "", model.getIs_top().equals("1") ? "0" : "1");
        postAction(topAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                getSociatyDetail(false);
                getSociatyCircleInfo();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });
    }

    @Override
    public void collectDynamic(String itemString, SociatyCircleModel model) {
        CircleCollectAction topAction = new CircleCollectAction(DragonApp.INSTANCE.getUserId_2(), model.getCircle_id());
        postAction(topAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // Only the server message is shown; the list is not fetched again.
                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });
    }

    @Override
    public void report(String itemString, SociatyCircleModel model) {
        // A member cannot report their own post; the ids are compared as strings.
        if (model.getMember_id().equals(DragonApp.INSTANCE.getUserId_2() + "")) {
            ToastUtils.show(mContext, "不能举报自己");
        } else {
            Bundle bundle = new BundleWidth()
                    .with("targetClass", ReportFragment.class)
                    .with("circle_id", model.getCircle_id())
                    .with("MEMBER_NICK_NAME", model.getMember_nick_name())
                    .with("model_name", "玩家动态")
                    .with("model_type", "举报动态")
                    .with("report_id", model.getCircle_id())
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    @Override
    public void delete(String itemString, SociatyCircleModel model) {
        // Passes the post's circle id to deleteCircle.
        deleteCircle(model.getCircle_id());
    }

    @Override
    public void shield(String itemString, SociatyCircleModel model) {
        // A member cannot shield themselves. Otherwise the author's member id is sent with the
        // user's own sociaty id, and the server message is shown.
        if (model.getMember_id().equals(DragonApp.INSTANCE.getUserId_2() + "")) {
            ToastUtils.show(mContext, "不能屏蔽自己");
        } else {
            CircleShieldAction shieldAction = new CircleShieldAction("1", DragonApp.INSTANCE.getSociatyId() + "", model.getMember_id());
            postAction(shieldAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }

                @Override
                public void onFail(ErrorType errorType) {
                    ToastUtils.show(mContext, errorType.getMessage());
                }
            });
        }
    }


}
