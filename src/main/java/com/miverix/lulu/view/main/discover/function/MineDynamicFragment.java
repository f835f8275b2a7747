/*
 * Shows the signed-in user's own posts in a pull-to-refresh list and handles publishing, praising,
 * collecting, reporting and deleting them. Rows reach the adapter only through the loader started
 * in reloadUserDynamic. getDynamicList posts a network request whose callback handles the
 * next-page link, the empty page and the refresh spinner, but it never touches the adapter. Bus
 * events and praise replies patch single cached models in place and redraw. The fragment is its
 * own listener for each row's buttons and for the popup opened from a row's more button.
 */
package com.miverix.lulu.view.main.discover.function;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMUnreadMsgManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.GetDynamicAction;
import com.miverix.lulu.data.action.sociaty.CircleCollectAction;
import com.miverix.lulu.data.action.sociaty.CircleDeleteAction;
import com.miverix.lulu.data.action.sociaty.PraiseDynamicAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.event.AddCommonEvent;
import com.miverix.lulu.event.AddUserEvent;
import com.miverix.lulu.event.DetailPraiseEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.adapter.UserCircleAdapter;
import com.miverix.lulu.view.main.mine.function.ReportFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SubmitDynamicFragment;
import com.miverix.lulu.view.widget.UserCircleWindowFilter;

import java.util.ArrayList;
import java.util.List;

public class MineDynamicFragment extends AbsPullRefreshFragment implements UserCircleAdapter.CircleMoreListen, UserCircleWindowFilter.CircleWindowListen {

    /**
     * Title-bar text view that belongs to the host activity. It is looked up in onAttach, so it is
     * already set when initHead runs inside afterCreate.
     */
    private TextView mRightText;
    private UserCircleAdapter mAdapter;
    private UserCircleWindowFilter mCircleWindowFilter;
    /**
     * List kind sent with every GetDynamicAction here. PraiseListen declares a local of the same
     * name, so that method and its callback never read this field.
     */
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_dynamic;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH lets the user pull down to reload page one and pull up to fetch the next page.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The loader and the page-one request both hide the loading page, so whichever answers
        // first clears it.
        showPageLoading();
        initHead();
        initView();
        reloadUserDynamic();
        getDynamicList(type, 1, false);
        //将功能消息设为已读
        SessionWindow sessionWindow = IMSessionManager.getInstance().getSessionWindowByKey(SessionKeyUtils.getTCSessionKey(0L));
        IMMessageManager.getInstance().setRead(0L, sessionWindow.getLastMsgId(), SessionKeyUtils.NOTIFY);
        IMUnreadMsgManager.getInstance().setRead(sessionWindow.getSessionKey());
        sessionWindow.setAckedMsgId(sessionWindow.getLastMsgId());
        sessionWindow.setUnreadMsgCount(0);
        IMSessionManager.getInstance().updateSession(sessionWindow);
    }

    private void initHead() {
        setTitle("我的动态");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("发表");
        // setCompoundDrawables draws nothing for a drawable without bounds, unlike the
        // WithIntrinsicBounds variant, so the intrinsic size is applied by hand first.
        Drawable publish = mContext.getResources().getDrawable(R.mipmap.bbs_release);
        publish.setBounds(0, 0, publish.getIntrinsicWidth(), publish.getIntrinsicHeight());
        mRightText.setCompoundDrawables(publish, null, null, null);
        mRightText.setCompoundDrawablePadding(5);
        mRightText.setTextColor(getResources().getColor(R.color.publish));
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bd = new BundleWidth().with("targetClass", SubmitDynamicFragment.class)
                        .with("IS_MINE", true)
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bd);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken from the activity rather than from this fragment's view because the text sits in
        // the host's title bar.
        mRightText = (TextView) activity.findViewById(R.id.right_tv_text);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //发表成功刷新论坛列表data
    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // AddUserEvent reloads page one. The other two events patch one model, found by position,
        // and redraw without a request.
        if (event instanceof AddUserEvent) {
            getDynamicList(type, 1, false);
        } else if (event instanceof DetailPraiseEvent) {
            DetailPraiseEvent praiseEvent = (DetailPraiseEvent) event;
            UserCircleModel model = mAdapter.getItem(praiseEvent.getPosition());
            // Type "0" takes one off the count and any other type adds one. For example,
            // favour_num "3" with type "0" becomes "2".
            model.setFavour_num("" + (praiseEvent.getType().equals("0") ? Integer.valueOf(model.getFavour_num()) - 1 : (Integer.valueOf(model.getFavour_num()) + 1)));
            model.setFavour_status(praiseEvent.getType());
            mAdapter.notifyDataSetChanged();
        } else if (event instanceof AddCommonEvent) {
            AddCommonEvent addCommonEvent = (AddCommonEvent) event;
            // Only comment counts tagged with who == 1 are applied to this list; other counts are
            // ignored.
            if (addCommonEvent.getWho() == 1) {
                UserCircleModel model = mAdapter.getItem(addCommonEvent.getPositon());
                model.setComment_num(addCommonEvent.getCount());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        mAdapter = new UserCircleAdapter(mContext, new ArrayList<UserCircleModel>(), true, true);
        mAdapter.setCircleMoreListen(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of adapter indexes, so position 1 opens item 0.
                // That index is also sent as POSITION, the same kind of index that
                // DetailPraiseEvent and AddCommonEvent positions are read against in
                // onEventMainThread.
                UserCircleModel model = mAdapter.getItem(position - 1);
                Bundle bundle = new BundleWidth().with("targetClass", CircleDetailFragment.class)
                        .with("circle_id", model.getCircle_id())//论坛ID
                        .with("POSITION", position - 1)//位置
                        .with("USER_CIRCLE", true)
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });
        mCircleWindowFilter = new UserCircleWindowFilter(mContext);
        mCircleWindowFilter.setCircleWindowListen(this);
    }

    private void reloadUserDynamic() {
        Class<UserCircleModel> cls = UserCircleModel.class;
        // Selects every UserCircleModel row with no filter. Each update replaces the adapter's
        // contents, and a null or empty update shows the empty-page message instead.
        ProviderCriteria sc = ProviderCriteriaFactory.createAllCriteria();
        BasicListLoader<UserCircleModel> loader = new BasicListLoader<>(cls, new IUpdateListener<List<UserCircleModel>>() {
            @Override
            public void onUpdate(List<UserCircleModel> data) {
                hidePage();
                hideLoading();
                if (data == null || data.isEmpty()) {
                    showPageMsg("你暂时没有任何动态哦~", R.mipmap.icon_empty_circle);
                } else {
                    mAdapter.reset(data);
                }
            }
        }, sc);
        getLoaderManager().restartLoader(
                genLoaderId(), null, loader);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getDynamicList(type, 1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is kept by the base class, not here. Only values above 1 send a request.
        if (page > 1) {
            getDynamicList(type, page, true);
        }
    }

    private void getDynamicList(int type, int page, final boolean isMore) {
        // Always sends the current user's id. isMore goes to the action and is also kept for the
        // callback, where it decides whether an empty list shows the empty page.
        GetDynamicAction getDynamicAction = new GetDynamicAction(DragonApp.INSTANCE.getUserId_2(), page, type, isMore, true);
        postAction(getDynamicAction, new RequestCallback<BaseListData<UserCircleModel>>() {
            @Override
            public void onSuccess(BaseListData<UserCircleModel> data) {
                hidePage();
                hideLoading();
                if (data != null && data.isSuccess()) {
                    setMoreUrl(data.getMoreUrl());
                    // Only a first-page reply with no rows shows the empty message; an empty later
                    // page leaves the list as it is.
                    if (!isMore && (data.getList() == null || data.getList().size() == 0)) {
                        showPageMsg("你暂时没有任何动态哦~", R.mipmap.icon_empty_circle);
                    }
                }
                // Called on success and on failure alike, so the pull header or footer stops
                // spinning either way.
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                mListView.onRefreshComplete();
                hidePage();
                hideLoading();
            }
        });
    }

    @Override
    public void ShowReportListen(UserCircleModel info) {
        //点击更多显示弹出窗口
        mCircleWindowFilter.showPopupWindow(mListView, info);
    }


    @Override
    public void PraiseListen(final UserCircleModel sociatyCircleModel, final TextView praiseTv, final ImageView imageView) {
        // Flips the current state: status "0" sends type 1 to praise, and any other status sends 0
        // to cancel. With status "0" and count "5", success sets status "1", count "6", the praise
        // animation and the text "6".
        final int type = sociatyCircleModel.getFavour_status().equals("0") ? 1 : 0;
        //点赞
        PraiseDynamicAction praiseDynamicAction = new PraiseDynamicAction(DragonApp.INSTANCE.getUserId_2() + "", sociatyCircleModel.getCircle_id() + "", DragonApp.INSTANCE.getSociatyId() + "", type + "");
        showLoading("提交中...");
        postAction(praiseDynamicAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {//type = 0， 就取消支持
                if (data != null && data.isSuccess()) {
                    sociatyCircleModel.setFavour_status(type == 0 ? "0" : "1");
                    imageView.setBackgroundResource(type == 0 ? R.drawable.cancel_praise : R.drawable.do_praise_anim);
                    sociatyCircleModel.setFavour_num(type == 0 ? "" + (Integer.valueOf(sociatyCircleModel.getFavour_num()) - 1) : "" + (Integer.valueOf(sociatyCircleModel.getFavour_num()) + 1));
                    AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
                    anim.start();
                    praiseTv.setText(sociatyCircleModel.getFavour_num());
                    ToastUtils.show(mContext, data.getErrorMessge());
                }
                // Loading is hidden for an accepted reply and a rejected one alike; onFail hides
                // it as well.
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
    public void collectDynamic(String itemString, UserCircleModel mHeadModel) {
        //收藏
        CircleCollectAction topAction = new CircleCollectAction(DragonApp.INSTANCE.getUserId_2(), mHeadModel.getCircle_id());
        postAction(topAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                if (data != null && data.isSuccess()) {
                    ToastUtils.show(mContext, data.getErrorMessge());
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void report(String itemString, UserCircleModel mHeadModel) {
        // Ids are compared as strings, so the user id is turned into text first. A match blocks
        // reporting one's own post.
        if (mHeadModel.getMember_id().equals(DragonApp.INSTANCE.getUserId_2() + "")) {
            ToastUtils.show(mContext, "不能举报自己");
        } else {
            Bundle bundle = new BundleWidth().with("targetClass", ReportFragment.class)
                    .with("MEMBER_NICK_NAME", mHeadModel.getMember_nick_name())
                    .with("report_id", mHeadModel.getCircle_id())
                    .with("model_name", "玩家动态")
                    .with("model_type", "举报动态")
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    @Override
    public void delete(String itemString, UserCircleModel mHeadModel) {
        CircleDeleteAction deleteAction = new CircleDeleteAction(mHeadModel.getCircle_id(), "0", DragonApp.INSTANCE.getUserId_2() + "");
        showLoading("提交中....");
        postAction(deleteAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                if (data != null && data.isSuccess()) {
                    ToastUtils.show(mContext, data.getErrorMessge());
                    // Loading is not hidden on this path. The page-one reload that follows hides
                    // it in its own callbacks.
                    getDynamicList(type, 1, false);
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }
}
