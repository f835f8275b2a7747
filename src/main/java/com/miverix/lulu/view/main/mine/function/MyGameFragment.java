/*
 * Lists the games linked to the user, with pull-down refresh only. A loader keyed by mLoaderId
 * feeds MyGameModel records into the adapter. initList fetches the list over the network, drops
 * entries whose is_exist flag is 0 and resets the adapter with the rest. Tapping a row opens that
 * game's detail screen. The adapter's open-ball callback posts two requests whose results are
 * ignored: one opens the voice ball, and the other reports the network type captured when the view
 * was built.
 */
package com.miverix.lulu.view.main.mine.function;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.user.OpenVoiceBallAction;
import com.miverix.lulu.data.action.user.UpdateNetAction;
import com.miverix.lulu.data.action.user.UserGameAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.MyGameModel;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;
import com.miverix.lulu.view.main.mine.adapter.MyGameAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的游戏
 */
public class MyGameFragment extends AbsPullRefreshFragment {
    /**
     * Reset from two sources: the loader's onUpdate and initList's success path.
     */
    private MyGameAdapter myGameAdapter;
    /**
     * Network type string, read once in initView and turned into a number by NetType.
     */
    private String netType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_game;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // PULL_FROM_START allows only pull-down refresh, and this class has no load-more handling.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("我的游戏");
        showPageLoading();
        initGameInfo();
        initView();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Each refresh fetches the whole list again; no page number is sent.
        initList();
    }

    private void initGameInfo() {
        Class<MyGameModel> modelClass = MyGameModel.class;
        ProviderCriteria criteria = ProviderCriteriaFactory.createAllCriteria();

        BasicListLoader<MyGameModel> modelBasicListLoader = new BasicListLoader<>(modelClass, new IUpdateListener<List<MyGameModel>>() {
            @Override
            public void onUpdate(List<MyGameModel> members) {
                if (members != null) {
                    myGameAdapter.reset(members);
                }
            }
        }, criteria);
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    private void initList() {
        UserGameAction action = new UserGameAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseListData<MyGameModel>>() {
            @Override
            public void onSuccess(BaseListData<MyGameModel> myGameModelBaseListData) {
                List<MyGameModel> list = myGameModelBaseListData.getList();
                // A null list leaves the adapter unchanged, and the refresh still ends below.
                if (list != null) {
                    // drop games flagged as no longer existing
                    Iterator<MyGameModel> iterator = list.iterator();
                    // Removing through the iterator filters the list in place without a
                    // ConcurrentModificationException. For example, three games with is_exist 1,
                    // 0, 1 leave two rows.
                    while (iterator.hasNext()) {
                        MyGameModel model = iterator.next();
                        if (model.getIs_exist() == 0) {
                            iterator.remove();
                        }
                    }
                    // Only this network path drops is_exist 0 entries. Lists arriving through the
                    // loader's onUpdate go to reset unfiltered.
                    myGameAdapter.reset(list);
                }
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                // On failure the screen shows a toast only, with no error page or retry.
                mListView.onRefreshComplete();
                hidePage();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }
    private void initView(){
        // Captured once here, so later network changes are not reflected in what ChangeNetStatus
        // reports.
        netType =GameUtils.GetNetworkType(mContext);
        myGameAdapter =new MyGameAdapter(mContext,new ArrayList<MyGameModel>());
        // For the game the adapter reports, the voice-ball request and the network-status update
        // are posted in that order.
        myGameAdapter.setOpenBallListen(new MyGameAdapter.OpenBallListen() {
            @Override
            public void openBallListen(MyGameModel myGameModel) {
                openBall();
                ChangeNetStatus(myGameModel);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positions are offset by the list's header row
                MyGameModel myGameModel =myGameAdapter.getList().get(position - 1);

                Bundle bundle = new BundleWidth()
                        .with("game_id",myGameModel.getGame_id())
                        .with("game_name",myGameModel.getGame_name())
                        .get();
                // The detail fragment class goes straight to jumpTo, unlike the FAQ links in the
                // diamond and score screens, which go through TitleBarActivity with a targetClass
                // extra.
                JumpToActivity.jumpTo(mContext, NewGameDetailFragment.class, bundle);
            }
        });
        mListView.setAdapter(myGameAdapter);
    }

    public void ChangeNetStatus(MyGameModel myGameModel) {
        // The request carries the user id, the game's id and the numeric type from NetType.
        UpdateNetAction action = new UpdateNetAction(DragonApp.INSTANCE.getUserId_2(), myGameModel.getGame_id(), NetType());
        postAction(action, new RequestCallback<BaseEntry<String>>() {

            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {

            }

            @Override
            public void onFail(ErrorType errorType) {

            }
        });
    }

    // 0 for WIFI, 2/3/4 for 2G/3G/4G, 0 otherwise
    private int NetType() {
        // type starts at 0, so the WIFI branch only confirms the default. For example, "3G" yields
        // 3.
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

    private void openBall() {
        // The request carries only the user id.
        OpenVoiceBallAction action = new OpenVoiceBallAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<String>>() {

            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {

            }

            @Override
            public void onFail(ErrorType errorType) {

            }
        });
    }
}
