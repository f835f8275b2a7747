/*
 * Shows the gift packs the user has claimed, with pull-down refresh. getGiftList posts a request
 * whose success only saves the response time and closes the loading and refresh states. The rows
 * come from a loader over UserGiftModel, which resets the adapter, or shows the no-gifts message
 * when it delivers nothing. A failed request shows an error page, and clicking it sends the same
 * request again.
 */
package com.miverix.lulu.view.main.mine.function;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.user.GetGiftAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.UserGiftModel;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.mine.adapter.MyGiftAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyGiftFragment extends AbsPullRefreshFragment {
    private static final String TAG = MyGiftFragment.class.getSimpleName();

    private MyGiftAdapter myGiftAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // initView sets the title and creates the adapter before any request or loader can use it.
        initView();
        showPageLoading();
        onRefresh();

        // The loader is registered after the first request is posted, unlike the diamond and score
        // screens, which start their loaders before refreshing.
        initGiftInfo();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGiftList();
    }

    private void initGiftInfo() {
        Class<UserGiftModel> modelClass = UserGiftModel.class;
        ProviderCriteria criteria = ProviderCriteriaFactory.createAllCriteria();

        BasicListLoader<UserGiftModel> modelBasicListLoader = new BasicListLoader<>(modelClass, new IUpdateListener<List<UserGiftModel>>() {
            @Override
            public void onUpdate(List<UserGiftModel> members) {
                // A null or empty delivery shows the empty message with the gift icon and leaves
                // the adapter untouched. Only a non-empty list reaches reset.
                if (members != null && !members.isEmpty()) {
                    myGiftAdapter.reset(members);
                } else {
                    showListPageMsg("你还没领取任何礼包呢~", R.mipmap.icon_empty_gift);
                }
            }
        }, criteria);

        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }


    private void getGiftList() {
        GetGiftAction action = new GetGiftAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseListData<UserGiftModel>>() {
            @Override
            public void onSuccess(BaseListData<UserGiftModel> userGiftModelBaseListData) {
                // The response time is stored through the app singleton before the page is hidden.
                DragonApp.INSTANCE.saveGiftTime(userGiftModelBaseListData.getTime());
                hidePage();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                mListView.onRefreshComplete();
                hidePage();
                Log.i(TAG, "onFail: " + errorType.getMessage());
                // The retry listener calls getGiftList again, which posts a fresh request with the
                // same user id and handles another failure the same way.
                showErrorPage(errorType, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGiftList();
                    }
                });
            }
        });
    }


    private void initView() {
        setTitle("我的礼包");
        // Built with an empty list so the ListView has an adapter before any data arrives.
        myGiftAdapter = new MyGiftAdapter(mContext, new ArrayList<UserGiftModel>());
        mListView.setAdapter(myGiftAdapter);
    }
}
