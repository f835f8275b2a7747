/*
 * Shows the signed-in user's dynamic notifications as a pull-to-refresh list, with a clear-all
 * action and replies to comments. Rows reach the adapter only through the loader started in
 * initData, whose onUpdate sorts them newest first and resets the adapter. postDynamicList sends
 * the paged network request, and its callback only updates the more-URL, the empty message and the
 * progress state. On creation the notify session with key 0 is also marked read, in both the
 * message and unread managers. The adapter calls back into SendCommon, which posts a comment
 * through submitCommonReq.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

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
import com.miverix.lulu.data.action.message.ClearDynamicAction;
import com.miverix.lulu.data.action.message.DynamicListAcion;
import com.miverix.lulu.data.action.sociaty.DynamicCommonAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.CommentObj;
import com.miverix.lulu.data.model.message.DynamicModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.message.adapter.DynamicNotifyAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 动态通知
 */
public class DynamicNotifyFragment extends AbsPullRefreshFragment implements DynamicNotifyAdapter.SendMsgListen {

    /**
     * User id read once in afterCreate; both the loader criteria and every request use it.
     */
    private long mUid;

    /**
     * Backing list handed to the adapter at construction; later rows arrive through mAdapter.reset
     * rather than by editing this list here.
     */
    private List<DynamicModel> mList = new ArrayList<>();

    /**
     * Created in afterCreate before initData, so the loader's onUpdate always finds it set.
     */
    private DynamicNotifyAdapter mAdapter;

    /**
     * Pull-down always asks for page 1, whatever page the base class has reached.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        postDynamicList(1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Requests a further page only when the inherited page counter is above 1, because page 1
        // is left to onRefresh and the first load.
        if (page > 1) {
            postDynamicList(page);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_dynamic_notify_list;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    /**
     * Order matters here: the adapter must exist before initData registers the loader, and the
     * loading state is shown before the first request so that its callback can hide it.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle(R.string.dyn_notification);
        showPageLoading();//显示加载状态

        mUid = DragonApp.INSTANCE.getUserId_2();

        mAdapter = new DynamicNotifyAdapter(mContext, mList, getActivity());
        mListView.setAdapter(mAdapter);
        mAdapter.setListen(this);

        // Any touch on the list closes the soft keyboard, so the reply box the adapter opens goes
        // away when the user scrolls.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Hides the keyboard only when something holds focus, because
                // getCurrentFocus().getWindowToken() needs a focused view.
                if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        && getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity()
                                    .getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the touch unconsumed, so scrolling and pull-to-refresh
                // still work.
                return false;
            }
        });

        // The local loader and the first network page are both started, so stored rows can appear
        // before the request returns.
        initData();
        postDynamicList(1);

        //清空
        setRightTitle(getString(R.string.clean), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllData();
            }
        });

        //设置系统消息已阅读
        SessionWindow mSessionWindow = IMSessionManager.getInstance().findSessionWindow(SessionKeyUtils.getTCSessionKey(0));
        // Skipped when no notify session window exists yet; otherwise the last message id becomes
        // both the read mark and the acked id, and the unread count drops to 0.
        if (mSessionWindow != null) {
            IMMessageManager.getInstance().setRead(0, mSessionWindow.getLastMsgId(), SessionKeyUtils.NOTIFY);
            IMUnreadMsgManager.getInstance().setRead(SessionKeyUtils.getSessionKey(0, SessionKeyUtils.NOTIFY));

            mSessionWindow.setAckedMsgId(mSessionWindow.getLastMsgId());
            mSessionWindow.setUnreadMsgCount(0);
            IMSessionManager.getInstance().updateSession(mSessionWindow);
        }
    }

    /**
     * Rows come from a loader filtered by mUid; each update sorts the list in place before
     * resetting the adapter. A null list is ignored, so the loading state stays.
     */
    private void initData() {
        Class<DynamicModel> cls = DynamicModel.class;
        ProviderCriteria criteria = ProviderCriteriaFactory.createProviderCriteriaByUid(mUid);
        BasicListLoader<DynamicModel> listLoader = new BasicListLoader<>(cls, new IUpdateListener<List<DynamicModel>>() {
            @Override
            public void onUpdate(List<DynamicModel> models) {
                if (models != null) {
                    collectionDynamic(models);
                    mAdapter.reset(models);
                    hidePage();//隐藏加载状态
                }
            }
        }, criteria);
        // restartLoader, rather than initLoader, makes a new listener replace any earlier loader
        // with the same mLoaderId.
        getLoaderManager().restartLoader(mLoaderId, null, listLoader);
    }

    /**
     * 动态通知列表
     *
     * @param mPage
     */
    private void postDynamicList(int mPage) {
        DynamicListAcion dynamicListAcion = new DynamicListAcion(mUid, mPage);
        postAction(dynamicListAcion, new RequestCallback<BaseListData<DynamicModel>>() {
            @Override
            public void onSuccess(BaseListData<DynamicModel> dynamicModelBaseListData) {

                if (dynamicModelBaseListData != null) {
                    // The more-URL is stored before the empty check, so paging state follows each
                    // response.
                    setMoreUrl(dynamicModelBaseListData.getMoreUrl());
                    // An empty page shows the empty-notification placeholder.
                    if (dynamicModelBaseListData.getList().size() == 0)
                        showListPageMsg(getString(R.string.empty_notify),
                                R.mipmap.icon_empty_msg);
                }
                // Every finished request, on success or failure, ends the pull animation and both
                // progress indicators.
                mListView.onRefreshComplete();
                hidePage();//隐藏加载状态
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();//隐藏加载状态
                hideLoading();
            }
        });
    }

    /**
     * 清空通知
     */
    private void clearAllData() {
        // On success, the loading dialog is not hidden here; the page-1 reload hides it in its own
        // callback.
        showLoading();
        ClearDynamicAction clearDynamicAction = new ClearDynamicAction(mUid);
        postAction(clearDynamicAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> dynamicModelBaseListData) {
                ToastUtils.show(mContext, dynamicModelBaseListData.getErrorMessge());
                postDynamicList(1);
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
                hidePage();//隐藏加载状态
            }
        });
    }

    /**
     * 提交评论请求
     *
     * @param circle_Id        当前的主题ID
     * @param content          当前的内容
     * @param comment_id       当前评论的ID
     * @param comment_mamber_id 当前评论的用户ID
     */
    private void submitCommonReq(String circle_Id, String content, String comment_id, String comment_mamber_id) {
        // The current user id is sent as a string, built by appending "".
        DynamicCommonAction mDynamicCommonAction = new DynamicCommonAction(DragonApp.INSTANCE.getUserId_2() + "",
                content, circle_Id, comment_id, comment_mamber_id);
        showLoading(getString(R.string.loading_));
        postAction(mDynamicCommonAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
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
     * 将动态按时间倒序排序
     *
     * @param mlsList
     */
    private void collectionDynamic(List<DynamicModel> mlsList) {
        // Sorts in place, newest first. For add times 5, 9 and 7 the order becomes 9, 7, 5; equal
        // times compare as 0, so their order is kept.
        Collections.sort(mlsList, new Comparator<DynamicModel>() {

            @Override
            public int compare(DynamicModel con1, DynamicModel con2) {
                return con1.getAddTime() == con2.getAddTime() ? 0 : con2.getAddTime() > con1
                        .getAddTime() ? 1 : -1;
            }
        });
    }

    /**
     * Adapter callback: the comment id and the member id are both turned into strings for the
     * request.
     */
    @Override
    public void SendCommon(String mCircle_id, String msg, CommentObj mComment_id) {
        submitCommonReq(mCircle_id, msg, String.valueOf(mComment_id.getComment_id()),
                String.valueOf(mComment_id.getMember_id()));
    }
}
