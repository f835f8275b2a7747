/*
 * Shows the logged-in user's collections with pull-down refresh and pull-up paging, both going
 * through initList, which replaces the rows for page 1 and appends them for later pages. When the
 * CHOOSE_TO_SEND argument is set, tapping a row posts it as a sticky CollectMsgEvent and goes
 * back, so the previous screen can pick it up. Otherwise a tap opens the collected post's detail,
 * unless its author deleted it. A long press remembers the row and opens a confirm dialog whose
 * submit deletes that collection and reloads page 1, and a received CollectEvent also reloads page
 * 1.
 */
package com.miverix.lulu.view.main.mine.function;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.user.DeleteCollectAction;
import com.miverix.lulu.data.action.user.GetCollectAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.MyCollectModel;
import com.miverix.lulu.event.CollectEvent;
import com.miverix.lulu.event.CollectMsgEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.mine.adapter.MyCollectAdapter;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends AbsPullRefreshFragment {
    private MyCollectAdapter myCollectAdapter;
    private DialogTwoChoose twoChoose;
    /**
     * Row picked by the latest long press; DelCollect reads its collect id, so it must be set
     * before the dialog's submit runs.
     */
    private MyCollectModel model;
    /**
     * Restored from the "CHOOSE_TO_SEND" argument; it decides which item-click listener initView
     * installs and is passed to the adapter.
     */
    @Restore("CHOOSE_TO_SEND")
    protected boolean mChooseToSend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH enables pull-down (onRefresh) and pull-up (onLoadMore).
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The full-page loading view stays up until the first initList callback calls hidePage.
        showPageLoading();
        onRefresh();
        initView();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is inherited from the base class; only values above 1 request a further page, in
        // append mode.
        if(page>1)
            initList("","",page,true);
    }

    private void initView(){
        setTitle("我的收藏");
        myCollectAdapter = new MyCollectAdapter(mContext,new ArrayList<MyCollectModel>());
        mListView.setAdapter(myCollectAdapter);
        myCollectAdapter.setChooseToSendTag(mChooseToSend);
        if (mChooseToSend){
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // List positions are shifted down by one before indexing the adapter; the long
                    // press and the "POSITION" extra use the same offset.
                    MyCollectModel model = myCollectAdapter.getItem(position-1);
                    // Posted sticky, so a subscriber that registers after this post still receives
                    // the chosen item.
                    EventBus.getDefault().postSticky(new CollectMsgEvent(model));
                    getActivity().onBackPressed();
                }
            });
        }else {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MyCollectModel model = myCollectAdapter.getItem(position-1);
                    // del_status 1 marks a post its author removed; only a toast is shown and no
                    // detail screen opens.
                    if(model.getDel_status()==1){
                        ToastUtils.show(mContext,"该动态已经被作者删除");
                    }else{
                        Bundle bundle = new BundleWidth().with("targetClass", CircleDetailFragment.class)
                                .with("circle_id", ""+model.getObj_id())
                                .with("POSITION", position-1).get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class,
                                bundle);

                    }
                }
            });

        }
        mListView.setOnItemLongClickListen(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                model = myCollectAdapter.getItem(position -1);
                twoChoose.showDialog();
                // Returning true consumes the long press, so no item click fires for the same
                // touch.
                return true;
            }
        });
        twoChoose = new DialogTwoChoose(mContext,"是否删除此条收藏?","取消","确定");
        twoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
            @Override
            public void Cancel(View view) {
                twoChoose.dismiss();
            }

            @Override
            public void Submit(View view) {
                DelCollect();
                twoChoose.dismiss();
            }
        });

    }
    private void DelCollect(){
        DeleteCollectAction action = new DeleteCollectAction(DragonApp.INSTANCE.getUserId_2(),model.getCollect_id());
        showLoading("删除中...");
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // Only a successful entry shows the message and reloads page 1; hideLoading runs
                // in every outcome.
                if(stringBaseEntry !=null && stringBaseEntry.isSuccess()){
                    ToastUtils.show(mContext,stringBaseEntry.getErrorMessge());
                    initList("","",1,false);
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext,errorType.getMessage());
                hideLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh always restarts from page 1 in replace mode.
        initList("", "", 1, false);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if(object instanceof CollectEvent){
            initList("", "", 1, false);
        }
    }

    private void initList(String key, String type, int pageIndex,final boolean isMore){
        // All callers pass empty key and type strings.
        GetCollectAction action = new GetCollectAction(DragonApp.INSTANCE.getUserId_2(),
                key,type,pageIndex,isMore,0);
        postAction(action, new RequestCallback<BaseListData<MyCollectModel>>() {
            @Override
            public void onSuccess(BaseListData<MyCollectModel> myCollectModelBaseListData) {
                // A null or unsuccessful response leaves the rows and more-URL as they were, but
                // still ends the refresh and hides the page loader.
                if(myCollectModelBaseListData != null && myCollectModelBaseListData.isSuccess()){
                    // The more-URL is handed to the base class, which keeps the paging state that
                    // onLoadMore checks through page.
                    setMoreUrl(myCollectModelBaseListData.getMoreUrl());
                    List<MyCollectModel> list = myCollectModelBaseListData.getList();
                    if(isMore){
                        myCollectAdapter.addAll(list);
                    }else{
                        // An empty first page clears old rows and shows the empty-collection
                        // message; an empty later page just appends nothing.
                        if(list == null || list.isEmpty()){
                            myCollectAdapter.clear();
                            showListPageMsg("你暂时什么都还没有收藏~", R.mipmap.icon_collect);
                        }else {
                            myCollectAdapter.reset(list);
                        }
                    }
                }
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext,errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }
        });
    }
}
