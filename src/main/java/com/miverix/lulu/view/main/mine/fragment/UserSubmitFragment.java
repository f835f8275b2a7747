/*
 * Shows a pull-to-refresh list of the circle posts submitted by one member, titled "我的发表" when
 * that member is the logged-in user and "TA的发表" otherwise. A pull-down refresh requests page 1 and
 * replaces the adapter's rows. Reaching the bottom reads the next page number from the last
 * response's more-URL and appends that page. Rows report praise taps and more-menu taps back
 * through CircleMoreListen, and the popup window reports collect, report and delete choices
 * through CircleWindowListen. Each of these posts a server request and then updates the row, shows
 * the server message or reloads page 1.
 */
package com.miverix.lulu.view.main.mine.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.GetDynamicAction;
import com.miverix.lulu.data.action.sociaty.CircleCollectAction;
import com.miverix.lulu.data.action.sociaty.CircleDeleteAction;
import com.miverix.lulu.data.action.sociaty.PraiseDynamicAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.PtrPullRefreshListFragment;
import com.miverix.lulu.view.main.discover.adapter.UserCircleAdapter;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.mine.function.ReportFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.widget.UserCircleWindowFilter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Package: com.miverix.lulu.view.main.mine
 * <p>
 * Class: UserSubmitFragment
 * <p>
 * Description: 玩家提交的动态列表，可以是自己的，也可以他人的
 */
public class UserSubmitFragment extends PtrPullRefreshListFragment implements UserCircleAdapter.CircleMoreListen,
        UserCircleWindowFilter.CircleWindowListen {
    /**
     * Restored from the "ARGS_MEMBER_ID" argument; it picks whose posts GetDynamicAction loads and
     * is compared with the logged-in user id to choose the title.
     */
    @Restore("ARGS_MEMBER_ID")
    protected long mMemberId;
    private UserCircleAdapter mAdapter;
    /**
     * Overwritten by every successful load, page 1 included, so a pull-down refresh restarts
     * paging from the new response.
     */
    private String mMoreUrl;//加载更多
    private UserCircleWindowFilter mCircleWindowFilter;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle(mMemberId == DragonApp.INSTANCE.getUserId_2() ? "我的发表" : "TA的发表");
        initView();
    }

    private void initView() {
        mCircleWindowFilter = new UserCircleWindowFilter(mContext);
        mCircleWindowFilter.setCircleWindowListen(this);
        // The adapter starts empty; rows only arrive through getDynamicList callbacks.
        mAdapter = new UserCircleAdapter(mContext, new ArrayList<UserCircleModel>(), true, true);
        mAdapter.setCircleMoreListen(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserCircleModel sociatyCircleModel = mAdapter.getItem(position);

                // Detail is shown by passing CircleDetailFragment as "targetClass" and the row's
                // circle id to TitleBarActivity.
                Bundle bundle = new BundleWidth().with("targetClass", CircleDetailFragment.class)
                        .with("circle_id", sociatyCircleModel.getCircle_id()).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onDownBottom() {
        int page = Utils.getPageIndex(mMoreUrl);
        // A page index of 1 or less is treated as having no further page, so nothing is requested.
        if (page > 1) {
            getDynamicList(page, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any audio a row started so it does not keep playing after the screen is gone.
        AudioPlayerHandler.getInstance().stopPlayer();
    }

    /**
     * 点赞
     */
    private void praiseDynamicReq(final UserCircleModel sociatyCircleModel, final TextView praiseTv, final ImageView imageView) {
        // Toggle: favour_status "0" sends 1 to praise, and any other status sends 0 to cancel. For
        // example, status "0" with count "5" sends 1, and on success the row becomes status "1",
        // count "6", with the praise animation.
        final int httpType = (sociatyCircleModel.getFavour_status().equals("0") ? 1 : 0);
        PraiseDynamicAction praiseDynamicAction = new PraiseDynamicAction(DragonApp.INSTANCE.getUserId_2() + "",
                sociatyCircleModel.getCircle_id() + "", DragonApp.INSTANCE.getSociatyId() + "", httpType + "");
        showLoading("提交中...");
        postAction(praiseDynamicAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // The row model is changed only after the server accepts, so a failed request
                // leaves status and count as they were.
                sociatyCircleModel.setFavour_status((httpType == 0 ? "0" : "1"));
                imageView.setBackgroundResource(httpType == 0 ? R.drawable.cancel_praise : R.drawable.do_praise_anim);
                // favour_num is kept as a string and parsed with Integer.valueOf, so a non-numeric
                // count throws NumberFormatException here.
                sociatyCircleModel.setFavour_num(httpType == 0 ? (Integer.valueOf(sociatyCircleModel.getFavour_num()) - 1) + "" :
                        Integer.valueOf(sociatyCircleModel.getFavour_num()) + 1 + "");
                // The cast needs both background resources to be animation drawables; any other
                // drawable type throws ClassCastException.
                AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
                anim.start();
                praiseTv.setText(sociatyCircleModel.getFavour_num());
                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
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
     * 拉取列表
     *
     * @param page 页码
     * @param more 是否加载更多
     */
    private void getDynamicList(final int page, final boolean more) {
        GetDynamicAction getDynamicAction = new GetDynamicAction(mMemberId,
                page, 1, more, true);
        postAction(getDynamicAction, new RequestCallback<BaseListData<UserCircleModel>>() {
            @Override
            public void onSuccess(BaseListData<UserCircleModel> sociatyCircleModelBaseListData) {
                // The more-URL is saved before the adapter changes so that onDownBottom works from
                // this response.
                mMoreUrl = sociatyCircleModelBaseListData.getMoreUrl();
                List<UserCircleModel> list = sociatyCircleModelBaseListData.getList();
                // more=false (refresh or reload after delete) replaces the rows, and more=true
                // appends the next page.
                if (!more) {
                    mAdapter.reset(list);
                } else {
                    mAdapter.addAll(list);
                }
                // Called on both success and failure so the pull header never stays in its
                // refreshing state.
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        super.onRefreshBegin(frame);
        // A pull-down always reloads from page 1, replacing what is shown.
        getDynamicList(1, false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_submit;
    }

    @Override
    public void PraiseListen(UserCircleModel sociatyCircleModel, TextView praiseTv, ImageView imageView) {
        showLoading();
        // The request, and the update of the passed TextView and ImageView, happen in
        // praiseDynamicReq.
        praiseDynamicReq(sociatyCircleModel, praiseTv, imageView);
    }

    @Override
    public void collectDynamic(String itemString, UserCircleModel mHeadModel) {
        // Only a toast follows; the list is not reloaded and no row state changes.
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
    public void report(String itemString, UserCircleModel mHeadModel) {
        // member_id is a string, so the user id is turned into a string before comparing; a user's
        // own post cannot be reported.
        if (mHeadModel.getMember_id().equals(DragonApp.INSTANCE.getUserId_2() + "")) {
            ToastUtils.show(mContext, "不能举报自己");
        } else {
            // Opens ReportFragment inside TitleBarActivity with the circle id as report_id and the
            // author's nickname for display.
            Bundle bundle = new BundleWidth().with("targetClass", ReportFragment.class)
                    .with("report_id", mHeadModel.getCircle_id())
                    .with("model_name", "玩家动态")
                    .with("model_type", "举报动态")
                    .with("MEMBER_NICK_NAME", mHeadModel.getMember_nick_name()).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    @Override
    public void delete(String itemString, final UserCircleModel mHeadModel) {
        CircleDeleteAction deleteAction = new CircleDeleteAction(mHeadModel.getCircle_id(),
                DragonApp.INSTANCE.getSociatyId() + "", DragonApp.INSTANCE.getUserId_2() + "");
        showLoading("提交中....");
        postAction(deleteAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                hideLoading();
                // Reloads page 1 in replace mode, so the deleted post leaves the list and paging
                // restarts.
                getDynamicList(1, false);
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void ShowReportListen(UserCircleModel info) {
        // The popup is anchored to the list and keeps the tapped model; its choices come back
        // through collectDynamic, report or delete.
        mCircleWindowFilter.showPopupWindow(mListView, info);
    }
}
