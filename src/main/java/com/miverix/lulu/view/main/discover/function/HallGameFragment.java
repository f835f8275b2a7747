/*
 * Game center screen: a list whose header shows games with getGame_index_type() equal to 3, while
 * the remaining games fill the rows. initHeadView creates mHolder, initGameData starts a loader
 * whose update callback splits the games between header and list, and initView creates
 * mGameAdapter, which that callback fills. getListInfo posts HallGameAction; on success it only
 * ends the refresh and stores the more URL. The search field opens SearchGameFragment, and the
 * filter icon fetches categories into a popup whose choice launches a search. Between onResume and
 * onPause the fragment is a DownloadManager listener, matching tasks to rows by getGame_cname().
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.obsadex.android.download.DownloadListener;
import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.HallGameAction;
import com.miverix.lulu.data.action.discover.SearchKeyAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.SearchTypeModel;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.HallHolder;
import com.miverix.lulu.view.main.discover.adapter.HallGameAdapter;
import com.miverix.lulu.view.main.discover.function.fragment.SearchGameFragment;
import com.miverix.lulu.view.widget.SearchGameWindowFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Desc: gameCenter
 */
public class HallGameFragment extends AbsPullRefreshFragment implements AdapterView.OnItemClickListener, DownloadListener, SearchGameWindowFilter.PopSearchListen {


    /**
     * Closes the screen by finishing the host activity.
     */
    @OnClick(R.id.iv_back)
    public void OnCloseListen() {
        getActivity().finish();
    }

    @InjectView(R.id.view_search_top)
    protected LinearLayout viewSearchTop;
    private HallHolder mHolder;
    /**
     * Games of index type 3 that are shown in the header rather than the list.
     */
    private List<GameModel> mTopList;
    private List<String> installGameList;
    private HallGameAdapter mGameAdapter;
    private SearchGameWindowFilter searchGameWindowFilter;
    /**
     * Initial backing list handed to mGameAdapter; later replaced through reset.
     */
    private List<GameModel> gameModels;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_game;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // DISABLED turns off pull gestures; onRefresh still reloads if the base class calls it.
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        showPageLoading();
        setTitleVisible(false);
        GameUtils.AddNewGameDetail(getActivity());
        setTitle("游戏中心");
        initHeadView();
        initGameData();
        initView();
        getListInfo();
    }

    private void initHeadView() {
        View view = View.inflate(mContext, R.layout.view_hall_head, null);
        mHolder = new HallHolder(view);
        // Added as a non-selectable header; it counts in getHeaderViewsCount, which onItemClick
        // subtracts.
        mListView.getRefreshableView().addHeaderView(view, null, false);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getListInfo();
    }

    @OnClick(R.id.et_recent_search)
    public void jumpToSearch() {
        go(SearchGameFragment.class);
    }


    private void initView() {
        searchGameWindowFilter = new SearchGameWindowFilter(mContext);
        searchGameWindowFilter.setPopSearchListen(this);
        installGameList = Utils.getAppGameList(mContext);
        gameModels = new ArrayList<>();
        mGameAdapter = new HallGameAdapter(mContext, gameModels, installGameList);
        mListView.setAdapter(mGameAdapter);
        mListView.setOnItemClickListener(this);
    }

    private void getListInfo() {
        HallGameAction searchGameAction = new HallGameAction();
        postAction(searchGameAction, new RequestCallback<BaseListData<GameModel>>() {
            @Override
            public void onSuccess(BaseListData<GameModel> gameModelBaseListData) {
                if (gameModelBaseListData != null && gameModelBaseListData.isSuccess()) {
                    // Only a successful response ends the refresh and records the more URL; the
                    // loading page is hidden either way.
                    mListView.onRefreshComplete();
                    setMoreUrl(gameModelBaseListData.getMoreUrl());
                }
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }
        });
    }

    private void initGameData() {
        mTopList = new ArrayList<>();
        Class<GameModel> gameModelClass = GameModel.class;
        // Criteria that select all stored GameModel rows.
        ProviderCriteria criteria = ProviderCriteriaFactory.createAllCriteria();
        IUpdateListener iUpdateListener = new IUpdateListener<List<GameModel>>() {
            @Override
            public void onUpdate(List<GameModel> members) {
                // A null or empty update is ignored, so the previous header and list stay as they
                // were.
                if ((members == null) || (members.size() == 0)) {
                    return;
                }
                // Cleared so repeated loader updates do not pile up header entries.
                mTopList.clear();
                // Removing through the iterator moves type-3 games out of members, so each game
                // appears either in the header or in the list; e.g. [A(3), B(1), C(3)] gives
                // header [A, C] and list [B].
                Iterator<GameModel> it = members.iterator();
                while (it.hasNext()) {
                    GameModel gameModel = it.next();
                    if (gameModel.getGame_index_type() == 3) {
                        mTopList.add(gameModel);
                        it.remove();
                    }
                }
                mHolder.initInfo(mContext, mTopList);
                mGameAdapter.reset(members);
                hidePage();
            }
        };
        BasicListLoader<GameModel> listLoader = new BasicListLoader<GameModel>(gameModelClass, iUpdateListener, criteria);
        // restartLoader with mLoaderId discards any earlier loader under that id and starts fresh.
        getLoaderManager().restartLoader(mLoaderId, null, listLoader);

    }

    @OnClick(R.id.iv_show_pop)
    public void ShowPopWindow(View view) {
        // Categories are fetched on every tap; failures are ignored, so no popup appears.
        SearchKeyAction searchKeyAction = new SearchKeyAction();
        postAction(searchKeyAction, new RequestCallback<BaseListData<SearchTypeModel>>() {
            @Override
            public void onSuccess(BaseListData<SearchTypeModel> searchKeyModelBaseListData) {
                if (searchKeyModelBaseListData.getList() != null) {
                    // The popup is anchored below viewSearchTop; a null list shows nothing.
                    searchGameWindowFilter.showPopupWindow(viewSearchTop, searchKeyModelBaseListData.getList());
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts every header row, including the HallHolder header, so the first game row maps
        // to adapter index 0.
        GameModel gameModel = mGameAdapter.getItem(position - mListView.getRefreshableView().getHeaderViewsCount());
        Bundle bundle = new BundleWidth()
                .with("game_id", gameModel.getGame_id())
                .with("game_name", gameModel.getGame_cname())
                .with("GAME_EXPLAIN", gameModel.getGame_explain())
                .with("GAME_TYPE", gameModel.getGame_type())
                .get();
        JumpToActivity.jumpTo(mContext, NewGameDetailFragment.class, bundle);

    }

    @Override
    public void PopSearchContent(SearchTypeModel content) {
        // TitleBarActivity hosts the class given as targetClass and receives the chosen
        // SearchTypeModel as search_key; the popup is dismissed after launching.
        Bundle bundle = new BundleWidth().with("targetClass", SearchGameFragment.class).with("search_key", content).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        searchGameWindowFilter.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新游戏按钮状态
        installGameList = Utils.getAppGameList(mContext);
        // Re-reads installed games because apps may have changed while paused, then redraws the
        // buttons.
        mGameAdapter.setInstalledList(installGameList);
        mGameAdapter.notifyDataSetChanged();

        //更新下载布局,注册下载监听
        DownloadManager.getInstance().addDownloadListener(this);
    }

    @Override
    public void onPause() {
        // Unregisters before the superclass pause, pairing with the registration in onResume.
        DownloadManager.getInstance().removeDownloadListener(this);
        super.onPause();
    }


    @Override
    public void onAdd(long taskId) {

    }

    @Override
    public void onStart(long taskId, int state) {

    }

    @Override
    public void onPrepared(long taskId) {

    }

    @Override
    public void onPause(long taskId, DownloadStatus downloadStatus) {

    }

    @Override
    public void onProgress(long taskId, int progress) {
        try {
            // Extra data of the task is compared with getGame_cname(); any exception, such as a
            // missing task, drops the update.
            String name = DownloadTaskDao.getTask(taskId).getExtraData();
            if (mGameAdapter.getList() != null && mGameAdapter.getList().size() > 0) {
                for (int i = 0; i < mGameAdapter.getList().size(); i++) {
                    GameModel gameModel = mGameAdapter.getList().get(i);
                    if (gameModel.getGame_cname().equals(name)) {
                        // The progress map is indexed by the adapter row i, so every row with the
                        // matching name gets the new value.
                        mGameAdapter.getmMapProgress().get(i).setProgress(progress);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onComplete(long taskId) {
        // Redraws so rows show the finished state.
        mGameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(long taskId, com.obsadex.android.download.ErrorType errorType) {
        try {
            String name = DownloadTaskDao.getTask(taskId).getExtraData();
            if (mGameAdapter.getList() != null && mGameAdapter.getList().size() > 0) {
                for (GameModel gameModel : mGameAdapter.getList()) {
                    if (gameModel.getGame_cname().equals(name)) {
                        // One toast per matching row.
                        ToastUtils.show(mContext, name + "下载失败");
                    }
                }
            }
        } catch (Exception e) {
        }
        // Redraws even when the task lookup failed.
        mGameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWait(long taskId) {

    }

    @Override
    public void onSpeed(long taskId, long speed) {

    }

    @Override
    public void onDeleted(long taskId) {
        // Redraws so the deleted task's row returns to its non-downloading state.
        mGameAdapter.notifyDataSetChanged();
    }
}
