/*
 * Shows one guild's circle posts in a pull-to-refresh list that pages in both directions. Rows
 * reach the adapter only through the loader built in initSocietyCircleData, which watches the
 * criteria for mSociatyId. getSociatyCircleInfo posts a network request whose callback updates
 * only the more-url, the power codes and the page and refresh state. afterCreate must build the
 * adapter before the loader starts, because the loader's callback calls mAdapter.reset. Bus events
 * and adapter or popup callbacks edit single items in place or post like, top, collect, shield and
 * report actions.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.CircleCollectAction;
import com.miverix.lulu.data.action.sociaty.CircleSetTopAction;
import com.miverix.lulu.data.action.sociaty.CircleShieldAction;
import com.miverix.lulu.data.action.sociaty.PraiseDynamicAction;
import com.miverix.lulu.data.action.sociaty.SociatyCircleAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;
import com.miverix.lulu.event.AddCommonEvent;
import com.miverix.lulu.event.DetailPraiseEvent;
import com.miverix.lulu.event.SubmitDynamicEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.mine.function.ReportFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyCircleAdapter;
import com.miverix.lulu.view.widget.CircleWindowFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 公会圈列表
 */
public class CircleListFragment extends AbsPullRefreshFragment implements SociatyCircleAdapter.CircleMoreListen, CircleWindowFilter.CircleWindowListen  {


    /**
     * Read under the key sociaty_id; it selects the loader criteria and the request target, and
     * decides whether the publish button shows.
     */
    @Restore("sociaty_id")
    protected long mSociatyId;

    /**
     * Taken from the host activity's layout in onAttach, so it already exists when initTop
     * configures it in afterCreate.
     */
    private TextView mRightText;

    private SociatyCircleAdapter mAdapter;

    private CircleWindowFilter mCircleWindowFilter;
    private Logger logger = Logger.getLogger(CircleListFragment.class);
    /**
     * Starts empty and is handed to the adapter; later contents arrive through mAdapter.reset.
     */
    private List<SociatyCircleModel> mCircleModels;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_list;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mRightText = (TextView) activity.findViewById(R.id.right_tv_text);
    }


    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH enables pull-down, which calls onRefresh, and pull-up, which calls onLoadMore.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        showPageLoading();
        // initTop and initData must run before initSocietyCircleData, since the loader callback
        // uses mAdapter and mListView, which initData prepares.
        initTop();
        initData();
        initSocietyCircleData();
        getSociatyCircleInfo(1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page comes from the base class. A value of 1 or less makes pull-up do nothing here, so
        // page 1 is requested only by afterCreate, onRefresh, setTop and SubmitDynamicEvent.
        if (page > 1) {
            getSociatyCircleInfo(page, true);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getSociatyCircleInfo(1, false);
    }

    private void initSocietyCircleData() {
        Class<SociatyCircleModel> modelClass = SociatyCircleModel.class;
        ProviderCriteria criteria = ProviderCriteriaFactory.getCircleDynamic(mSociatyId);
        BasicListLoader<SociatyCircleModel> modelBasicListLoader = new BasicListLoader<>(modelClass, new IUpdateListener<List<SociatyCircleModel>>() {

            @Override
            public void onUpdate(List<SociatyCircleModel> member) {
                // A null list, or one left empty once deleted rows are removed, shows the
                // empty-page message.
                if (member != null) {
                    // Deleted rows are stripped from the loader's list in place before the adapter
                    // sees it, so they are never drawn.
                    checkDeleteStatus(member);
                    mAdapter.reset(member);
                }
                if (member == null || member.isEmpty()) {
                    showListPageMsg("该公会暂时还没有任何动态~", R.mipmap.icon_empty_circle);
                } else {
                    hidePage();
                    // The refresh indicator is stopped here only when rows remain; on an empty
                    // list the message page replaces the content instead.
                    mListView.onRefreshComplete();
                }
            }
        }, criteria);
        // restartLoader discards any earlier loader under mLoaderId, so calling this again swaps
        // in fresh criteria rather than adding a second loader.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    /**
     * 检测删除状态，移除已删除的动态
     *
     * @param sociatyCircleModelList
     */
    private void checkDeleteStatus(List<SociatyCircleModel> sociatyCircleModelList) {
        Iterator<SociatyCircleModel> iterator = sociatyCircleModelList.iterator();
        while (iterator.hasNext()) {
            SociatyCircleModel model = iterator.next();
            // Compared as a string, so only exactly "1" removes a row. For example, three rows
            // with statuses "0", "1", "0" leave two.
            if (model.getDel_status().equals("1")) {//0，未删除；1，已删除
                iterator.remove();
            }
        }
    }

    /**
     * 获取公会动态列表
     *
     * @param page
     * @param moreFlag
     */
    private void getSociatyCircleInfo(int page, final boolean moreFlag) {
        // page and moreFlag pass straight through from the caller; the user id comes from the app
        // singleton.
        SociatyCircleAction sociatyCircleAction = new SociatyCircleAction(DragonApp.INSTANCE.getUserId_2(),
                mSociatyId, page, moreFlag, 20, 0, 0);
        postAction(sociatyCircleAction, new RequestCallback<BaseListData<SociatyCircleModel>>() {

            @Override
            public void onSuccess(BaseListData<SociatyCircleModel> sociatyCircleModelBaseListData) {
                if (sociatyCircleModelBaseListData != null && sociatyCircleModelBaseListData.isSuccess()) {
                    // The more-url is replaced only when the response reports success.
                    setMoreUrl(sociatyCircleModelBaseListData.getMoreUrl());
                }
                // Both success and failure clear the refresh indicator and the loading page, so
                // the list is never left spinning.
                mListView.onRefreshComplete();
                hidePage();
                if (sociatyCircleModelBaseListData != null) {
                    // Power codes are forwarded whenever a response object exists, even one not
                    // marked successful; the popup filter uses them.
                    mCircleWindowFilter.setPower(sociatyCircleModelBaseListData.getPower_codes());
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any audio played from the list once the fragment goes away.
        AudioPlayerHandler.getInstance().stopPlayer();
    }

    private void initData() {
        mCircleWindowFilter = new CircleWindowFilter(mContext);
        mCircleWindowFilter.setCircleWindowListen(this);
        mCircleModels=new ArrayList<>();
        mAdapter = new SociatyCircleAdapter(mContext, mCircleModels,true,true);
        mAdapter.setCircleMoreListen(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is a header row, so list positions are shifted by one. Tapping the
                // first post gives position 1, which maps to item 0, and POSITION 0 is sent so a
                // later DetailPraiseEvent can find the same item.
                SociatyCircleModel sociatyCircleModel = mAdapter.getItem(position - 1);
                Bundle bundle = new BundleWidth().with("targetClass", CircleDetailFragment.class)
                        .with("circle_id", sociatyCircleModel.getCircle_id())
                        .with("POSITION", position - 1) //详情取赞时位置，下标从0开始，前面有一个空布局
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);

            }
        });
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof SubmitDynamicEvent) {//提交动态后
            getSociatyCircleInfo(1, false);
        } else if (event instanceof DetailPraiseEvent) {
            DetailPraiseEvent praiseEvent = (DetailPraiseEvent) event;
            // The event's position is an adapter index, matching the POSITION value passed when
            // the detail screen opened.
            SociatyCircleModel model = mAdapter.getItem(praiseEvent.getPosition());
            // A type of "0" means an unlike and decrements the count; any other type increments
            // it. For example, "12" with type "0" becomes "11". A non-numeric count makes
            // Integer.valueOf throw.
            model.setFavour_num(praiseEvent.getType().equals("0") ? (Integer.valueOf(model.getFavour_num()) - 1) + "" : (Integer.valueOf(model.getFavour_num()) + 1) + "");
            model.setFavour_status(praiseEvent.getType());
            mAdapter.notifyDataSetChanged();
        } else if (event instanceof AddCommonEvent) {
            AddCommonEvent commonEvent = (AddCommonEvent) event;
            // Only comment events with who equal to 0 update this list; other values are ignored.
            if (commonEvent.getWho() == 0) {
                SociatyCircleModel item = mAdapter.getItem(commonEvent.getPositon());
                item.setComment_num(commonEvent.getCount());
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    private void initTop() {
        setTitle("公会圈");
        // The publish button appears only when viewing the user's own guild; otherwise mRightText
        // is left untouched.
        if (mSociatyId == DragonApp.INSTANCE.getSociatyId()) {
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText("发表");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.bbs_release);
            // setCompoundDrawables draws a drawable with the bounds it already has, so the bounds
            // must be set here or the icon would have no size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mRightText.setCompoundDrawables(drawable, null, null, null);
            mRightText.setCompoundDrawablePadding(5);
            mRightText.setTextColor(getResources().getColor(R.color.publish));
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new BundleWidth().with("targetClass", SubmitDynamicFragment.class)
                            .with("sociaty_id", mSociatyId).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            });
        }

    }


    private void praiseDynamicReq(final SociatyCircleModel sociatyCircleModel, final TextView praiseTv, final ImageView imageView) {
        final int type;
        // type is the state being requested. Status "0" sends 1 (like), and any other status sends
        // 0 (unlike).
        if (sociatyCircleModel.getFavour_status().equals("0")) {//0,未赞，1已赞
            type = 1;
        } else {
            type = 0;
        }
        PraiseDynamicAction praiseDynamicAction = new PraiseDynamicAction("" + DragonApp.INSTANCE.getUserId_2(), "" + (sociatyCircleModel.getCircle_id()), "" + DragonApp.INSTANCE.getSociatyId(), "" + type);
        postAction(praiseDynamicAction, new RequestCallback<BaseEntry<String>>() {

            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // The model and view change only after the server accepts, so a failed request
                // leaves the old like state shown.
                sociatyCircleModel.setFavour_status(type == 0 ? "0" : "1");

                imageView.setBackgroundResource(type == 0 ? R.drawable.cancel_praise : R.drawable.do_praise_anim);
                // Both background resources must be animation drawables, because the background is
                // cast to AnimationDrawable before starting.
                AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
                anim.start();

                // For example, a count of "5" with type 1 becomes "6"; with type 0 it becomes "4".
                sociatyCircleModel.setFavour_num(type == 0 ? ("" + (Integer.valueOf(sociatyCircleModel.getFavour_num()) - 1)) : ("" + (Integer.valueOf(sociatyCircleModel.getFavour_num()) + 1)));
                praiseTv.setText(sociatyCircleModel.getFavour_num());
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    @Override
    public void setTop(String s, final SociatyCircleModel mHeadModel) {
        // The top flag is toggled: a current "1" sends "0", and any other value sends "1".
        CircleSetTopAction topAction = new CircleSetTopAction("" + DragonApp.INSTANCE.getUserId_2(), mHeadModel.getCircle_id(), "" + DragonApp.INSTANCE.getSociatyId(), mHeadModel.getIs_top().equals("1") ? "0" : "1");//0，非置顶；1，置顶
        postAction(topAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                // Page 1 is reloaded after a successful top change so the list reflects the new
                // order.
                getSociatyCircleInfo(1,false);
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });

    }

    @Override
    public void collectDynamic(String s, final SociatyCircleModel mHeadModel) {
        // No toggle value is sent; every call asks to collect this post, and the server's message
        // is shown as the toast.
        CircleCollectAction topAction = new CircleCollectAction(DragonApp.INSTANCE.getUserId_2(), mHeadModel.getCircle_id());
        postAction(topAction, new RequestCallback<BaseEntry<String>>() {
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

    @Override
    public void report(String s, final SociatyCircleModel mHeadModel) {
        // Member id is a string, so the user id is concatenated into one before comparing.
        if (mHeadModel.getMember_id().equals("" + DragonApp.INSTANCE.getUserId_2())) {//不能举报自己的动态
            ToastUtils.show(mContext, "不能举报自己");
        } else {
            Bundle bundle = new BundleWidth().with("targetClass", ReportFragment.class)
                    .with("report_id", mHeadModel.getCircle_id())
                    .with("model_name", "玩家动态")
                    .with("model_type", "举报动态")
                    .with("MEMBER_NICK_NAME", mHeadModel.getMember_nick_name())
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    @Override
    public void delete(String s, final SociatyCircleModel mHeadModel) {
        deleteCircle(mHeadModel.getCircle_id());
    }

    @Override
    public void shield(String s, final SociatyCircleModel mHeadModel) {
        if (mHeadModel.getMember_id().equals("" + DragonApp.INSTANCE.getUserId_2())) {
            ToastUtils.show(mContext, "不能屏蔽自己");//不能屏蔽自己的动态
        } else {
            // The author's member id is shielded within the user's own guild, not just this post.
            CircleShieldAction shieldAction = new CircleShieldAction("1", "" + (DragonApp.INSTANCE.getSociatyId()), mHeadModel.getMember_id());//1，屏蔽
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

    @Override
    public void ShowReportListen(SociatyCircleModel sociatyCircleModel) {
        // The popup opens only when powerSociatyGroup approves the user's own guild id, not
        // mSociatyId; otherwise the tap does nothing.
        if (powerSociatyGroup(DragonApp.INSTANCE.getSociatyId()))//公会最高权限
            mCircleWindowFilter.showPopupWindow(mListView, sociatyCircleModel);
    }

    @Override
    public void PraiseListen(SociatyCircleModel sociatyCircleModel, TextView praiseTv, ImageView imageView) {
        // Likes use the same permission check as the popup, so without that power a tap on the
        // like control sends nothing.
        if (powerSociatyGroup(DragonApp.INSTANCE.getSociatyId()))//公会最高权限
            praiseDynamicReq(sociatyCircleModel, praiseTv, imageView);
    }


}
