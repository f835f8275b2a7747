/*
 * Shows the user's score balance and a paged, pull-to-refresh list of score records. afterCreate
 * registers a loader that feeds ScoreModel records into the adapter and sets the inherited isEmpty
 * flag, fetches the balance, and requests page 1. getScoreList's callbacks set the next-page URL
 * and end the refresh. On failure, isEmpty decides whether an error page with a retry action is
 * shown. The tips view opens the FAQ page in a web screen.
 */
package com.miverix.lulu.view.main.mine.function;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.user.GetScoreAction;
import com.miverix.lulu.data.action.user.ScoreCountAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.ScoreModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.mine.adapter.MyScoreAdapter;
import com.miverix.lulu.view.web.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */
public class MyScoreFragment extends AbsPullRefreshFragment {
    private static final String TAG = MyScoreFragment.class.getSimpleName();

    /**
     * Balance label bound by the injector. getCount writes it and reads it back for the zero
     * check.
     */
    @InjectView(R.id.aty_My_Score_Count_Tv)
    protected TextView mScoreTv;

    /**
     * Reset by the loader's onUpdate; created in initView with an empty list.
     */
    private MyScoreAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_score;
    }


    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH enables pull-down refresh and pull-up load-more, which reach this class through
        // onRefresh and onLoadMore.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        setTitle("我的积分");

        showPageLoading();
        initSocietyData();
        getCount();
        initView();
        onRefresh();
    }

    @OnClick(R.id.my_Score_Tips_Tv)
    public void Tips() {
        // The bundle passes WebViewFragment as targetClass, along with a title and the FAQ URL
        // plus "?type=1", to TitleBarActivity.
        Bundle bundle =new BundleWidth()
                .with("targetClass", WebViewFragment.class)
                .with("title", "FAQ")
                .with("url",Config.FAQ_URL+"?type=1")
                .get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);

    }


    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is inherited from the base class. While it is 1 or lower, no request is made and a
        // pull-up only runs super.onLoadMore().
        if (page > 1) {
            getScoreList(page, true);
        }
    }

    private void getCount() {
        ScoreCountAction action = new ScoreCountAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // The returned data string becomes the label text. A text of "0" then replaces the
                // list area with the no-score message.
                mScoreTv.setText(stringBaseEntry.getMdata());
                if(mScoreTv.getText().equals("0")){
                    showListPageMsg("你还没有积分呢~", R.mipmap.icon_money);
                }
                // The response time is stored through the app singleton after the label is
                // updated.
                DragonApp .INSTANCE.saveScoreTime(stringBaseEntry.getTime());
            }

            @Override
            public void onFail(ErrorType errorType) {

            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh always asks for page 1 with isMore false, whereas onLoadMore passes the
        // current page with isMore true.
        getScoreList(1, false);
    }

    private void initSocietyData() {
        Class<ScoreModel> modelClass = ScoreModel.class;
        ProviderCriteria criteria = ProviderCriteriaFactory.createAllCriteria();

        BasicListLoader<ScoreModel> modelBasicListLoader = new BasicListLoader<>(modelClass, new IUpdateListener<List<ScoreModel>>() {
            @Override
            public void onUpdate(List<ScoreModel> members) {
                if (members != null) {
                    // reset replaces the adapter's rows with whatever the loader delivered; a null
                    // delivery is skipped entirely.
                    mAdapter.reset(members);
                    // isEmpty follows whether the loader delivered any cached records, so the
                    // error page in getScoreList appears only when nothing is cached.
                    isEmpty = members.isEmpty();
                }
            }
        }, criteria);

        // restartLoader replaces any loader already registered under the inherited mLoaderId
        // rather than adding a second one.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }


    private void getScoreList(int page, final boolean isMore) {
        GetScoreAction getScoreAction = new GetScoreAction(DragonApp.INSTANCE.getUserId_2(), page, isMore);
        postAction(getScoreAction, new RequestCallback<BaseListData<ScoreModel>>() {
            @Override
            public void onSuccess(BaseListData<ScoreModel> scoreModelBaseListEntry) {
                // Only a non-null, successful response updates the next-page URL. The loading page
                // and refresh indicator close in both cases.
                if (scoreModelBaseListEntry != null && scoreModelBaseListEntry.isSuccess()) {
                    setMoreUrl(scoreModelBaseListEntry.getMoreUrl());
                }
                hidePage();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hidePage();
                // No toast is shown here. When records are cached, the failure is only logged.
                Log.i(TAG, "onFail: " + errorType.getMessage());
                mListView.onRefreshComplete();
                // only show the error page when nothing is cached
                if (isEmpty) {
                    showErrorPage(errorType, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry reads the fragment's page field, not the page argument of
                            // the failed call. For example, if the field holds 2 when retry is
                            // tapped, page 2 is requested with isMore false.
                            getScoreList(MyScoreFragment.this.page, false);
                        }
                    });
                }

            }
        });
    }

    private void initView() {
        // Built with an empty list so the ListView has an adapter before the loader delivers.
        mAdapter = new MyScoreAdapter(mContext, new ArrayList<ScoreModel>(),true);
        mListView.setAdapter(mAdapter);
    }
}
