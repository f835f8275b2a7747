/*
 * Shows the user's diamond balance and a paged, pull-to-refresh list of diamond records.
 * afterCreate builds the adapter, asks for the balance through getCount, and starts a loader whose
 * onUpdate refills the adapter with DiamondModel records. It then requests page 1. The network
 * callbacks in getScoreList only set the next-page URL and close the refresh and loading states,
 * so in this class rows reach the adapter only through the loader. Pulling up uses the inherited
 * page counter to fetch later pages.
 */
package com.miverix.lulu.view.main.mine.function;

import android.os.Bundle;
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
import com.miverix.lulu.data.action.user.DiamondCountAction;
import com.miverix.lulu.data.action.user.GetDiamondAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.DiamondModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.mine.adapter.MyDiamondsAdapter;
import com.miverix.lulu.view.web.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDiamondFragment extends AbsPullRefreshFragment {

    /**
     * Holds the balance text. getCount writes it and then reads it back to decide whether to show
     * the empty message.
     */
    @InjectView(R.id.aty_My_Diamond_Count_Tv)
    protected TextView mDiamondTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_diamond;
    }

    /**
     * Created in initView with an empty list, and replaced wholesale by reset whenever the loader
     * delivers.
     */
    private MyDiamondsAdapter myDiamondAdapter;

    private void initView(){
        myDiamondAdapter = new MyDiamondsAdapter(mContext, new ArrayList<>());
        mListView.setAdapter(myDiamondAdapter);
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
        setTitle("我的钻石");
        showPageLoading();
        // initView runs before initSocietyData so the adapter exists before a loader that resets
        // it is registered.
        initView();
        getCount();
        initSocietyData();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh always asks for page 1 with isMore false, whereas onLoadMore passes the
        // current page with isMore true.
        getScoreList(1, false);
    }

    @OnClick(R.id.my_Diamond_Tips_Tv)
    public void Tips() {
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
        DiamondCountAction action = new DiamondCountAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // The label is written only when an entry arrived, but the zero check below still
                // runs against whatever text the label already holds.
                if (stringBaseEntry != null) {
                    mDiamondTv.setText(stringBaseEntry.getMdata());
                }
                // A balance text of "0" replaces the list area with the no-diamonds message and
                // the money icon.
                if(mDiamondTv.getText().equals("0")){
                    showListPageMsg("你还没有钻石呢~", R.mipmap.icon_money);
                }
                if (stringBaseEntry != null) {
                    // The response time is stored through the app singleton, again only when an
                    // entry arrived.
                    DragonApp.INSTANCE.saveDiamondTime(stringBaseEntry.getTime());
                }
            }

            @Override
            public void onFail(ErrorType errorType) {

            }
        });
    }


    private void initSocietyData() {
        Class<DiamondModel> modelClass = DiamondModel.class;
        ProviderCriteria criteria = ProviderCriteriaFactory.createAllCriteria();

        BasicListLoader<DiamondModel> modelBasicListLoader = new BasicListLoader<>(modelClass, new IUpdateListener<List<DiamondModel>>() {
            @Override
            public void onUpdate(List<DiamondModel> members) {
                // A null delivery is skipped, so the adapter keeps its current rows.
                if (members != null) {
                    myDiamondAdapter.reset(members);
                }
            }
        }, criteria);

        // restartLoader replaces any loader already registered under the inherited mLoaderId, so
        // calling this method again rebinds rather than adding a second loader.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }


    private void getScoreList(int page, final boolean isMore) {
        GetDiamondAction getScoreAction = new GetDiamondAction(DragonApp.INSTANCE.getUserId_2(), page, isMore);
        postAction(getScoreAction, new RequestCallback<BaseListData<DiamondModel>>() {
            @Override
            public void onSuccess(BaseListData<DiamondModel> scoreModelBaseListEntry) {
                // Only a non-null, successful response updates the next-page URL. The refresh
                // indicator and loading page close in both cases.
                if (scoreModelBaseListEntry != null && scoreModelBaseListEntry.isSuccess()) {
                    setMoreUrl(scoreModelBaseListEntry.getMoreUrl());
                }
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                // On failure the list keeps its previous content and the error message appears as
                // a toast.
                mListView.onRefreshComplete();
                hidePage();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }
}
