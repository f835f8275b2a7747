/*
 * Lists recommended apps, refreshes them from the server and downloads them with per-row progress.
 * afterCreate builds the adapter, starts a loader that pushes stored BoutiqueApp rows into it
 * whenever they change, and requests page 1 from the server; the server callback only sets the
 * more URL and ends the refresh, so rows reach the list through the loader. A download first asks
 * the server via AddSoftDownloadsAction, then queues a DownloadManager task whose extra data is
 * the app name. While resumed, the fragment listens to download events and matches them to rows by
 * that name.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.obsadex.android.download.DownloadListener;
import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.TaskCreator;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.discover.GetSoftListAction;
import com.miverix.lulu.data.action.user.AddSoftDownloadsAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.BoutiqueApp;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.adapter.EssenceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品应用
 */
public class EssenceFragment extends AbsPullRefreshFragment implements DownloadListener {

    /**
     * Starts empty; the adapter gets its real rows from the loader through reset.
     */
    private List<BoutiqueApp> list = new ArrayList<>();
    private EssenceAdapter essenceAdapter;
    /**
     * Still null when initView builds the adapter; filled on each loader update and on resume.
     */
    private List<String> installGameList;
    private BaseListData<BoutiqueApp> appListData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_essence;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // Both pull directions are used: down for refresh, up for loading more.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("精品应用");
        // The loading page stays until the loader delivers rows or the server call returns.
        showPageLoading();
        // initView must run before reload, because the loader callback uses essenceAdapter.
        initView();
        reload();
        reloadFromRemote(1, false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reloadFromRemote(1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is kept by the base class; loading more is requested only past the first page.
        if (page > 1) {
            reloadFromRemote(page, true);
        }
    }

    /**
     * The first parameter is passed as the fourth constructor argument; onRefresh passes 1 and
     * onLoadMore passes the current page with hasNext true.
     */
    private void reloadFromRemote(int better_soft_id, boolean hasNext) {
        GetSoftListAction getSoftList = new GetSoftListAction("", "", 1, better_soft_id, hasNext);
        postAction(getSoftList, new RequestCallback<BaseListData<BoutiqueApp>>() {
            @Override
            public void onSuccess(BaseListData<BoutiqueApp> boutiqueAppListData) {
                if (boutiqueAppListData != null && boutiqueAppListData.isSuccess()) {
                    setMoreUrl(boutiqueAppListData.getMoreUrl());
                }
                hidePage();
                // Success and failure both end the pull refresh, so the indicator is cleared
                // either way.
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hidePage();
                mListView.onRefreshComplete();
            }
        });
    }

    //获取下载地址
    private void addDownloads(final BoutiqueApp boutiqueApp, final ProgressBar progressBar, final TextView progressBarText) {
        showLoading("获取地址中...");
        AddSoftDownloadsAction action = new AddSoftDownloadsAction(DragonApp.INSTANCE.getUserId_2(), boutiqueApp.getAppid());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    // A download starts only when the server accepted the request and the app's
                    // URL is non-empty and passes Utils.isRealUrl; otherwise a toast reports the
                    // bad address.
                    if (!TextUtils.isEmpty(boutiqueApp.getSoft_an_downurl()) && Utils.isRealUrl(boutiqueApp.getSoft_an_downurl())) {
                        progressBar.setBackgroundResource(R.drawable.boutique_progress_img);
                        progressBar.setProgress(0);
                        // The row's bar is reset to 0 and its label changed before the task is
                        // queued.
                        progressBarText.setText("点击取消");
                        TaskCreator mTC = TaskCreator.creator();
                        // onProgress and onError find rows by this name, so every row whose soft
                        // name matches is affected.
                        mTC.setExtraData(boutiqueApp.getSoft_name());
                        mTC.addResource(boutiqueApp.getSoft_an_downurl(), boutiqueApp.getSoft_name());
                        DownloadManager.getInstance().add(mTC);
                    } else {
                        ToastUtils.show(mContext, "下载地址错误");
                    }
                } else if (stringBaseEntry != null) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
            }
        });
    }

    private void reload() {
        ProviderCriteria criteria = ProviderCriteriaFactory.createAllCriteria();
        BasicListLoader<BoutiqueApp> loader = new BasicListLoader<>(BoutiqueApp.class, new IUpdateListener<List<BoutiqueApp>>() {
            @Override
            public void onUpdate(List<BoutiqueApp> boutiqueApp) {
                // A null or empty update is ignored, leaving earlier rows and any loading page in
                // place.
                if (boutiqueApp != null && boutiqueApp.size() != 0) {
                    // Installed games are read before reset so new rows show the current install
                    // state.
                    installGameList = Utils.getAppGameList(mContext);
                    essenceAdapter.reset(boutiqueApp);
                    hidePage();
                }
            }
        }, criteria);
        // restartLoader with mLoaderId replaces any earlier loader under that id.
        getLoaderManager().restartLoader(mLoaderId, null, loader);
    }

    private void initView() {
        essenceAdapter = new EssenceAdapter(mContext, list, installGameList);
        essenceAdapter.setProgressListener(new EssenceAdapter.ProgressListener() {
            @Override
            public void addDownload(BoutiqueApp boutiqueApp, ProgressBar progressBar, TextView progressBarText) {
                addDownloads(boutiqueApp, progressBar, progressBarText);
            }
        });
        mListView.setAdapter(essenceAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed games are reread on each resume so row state follows installs made outside
        // this screen.
        installGameList = Utils.getAppGameList(mContext);
        essenceAdapter.setInstalledList(installGameList);
        essenceAdapter.notifyDataSetChanged();
        // Registered here and removed in onPause, so download callbacks reach the list only while
        // it is visible.
        DownloadManager.getInstance().addDownloadListener(this);
    }

    @Override
    public void onPause() {
        DownloadManager.getInstance().removeDownloadListener(this);
        super.onPause();
    }

    @Override
    public void onAdd(long taskId) {

    }

    @Override
    public void onStart(long taskId, int resourceCount) {

    }

    @Override
    public void onPrepared(long taskId) {

    }

    @Override
    public void onPause(long taskId, DownloadStatus stage) {

    }

    @Override
    public void onProgress(long taskId, int percent) {
        try {
            // The task's extra data is the app name set in addDownloads.
            String name = DownloadTaskDao.getTask(taskId).getExtraData();
            if (essenceAdapter.getList() != null && essenceAdapter.getList().size() > 0) {
                for (BoutiqueApp ba : essenceAdapter.getList()) {
                    // The tag check updates a bar only while it is tagged with this app's name.
                    if (ba.getSoft_name().equals(name) && ba.getSoft_name().equals(ba.getProgressBar().getTag())) {
                        ba.getProgressBar().setProgress(percent);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onComplete(long taskId) {
        // Redraws all rows so the finished app shows its new state.
        essenceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(long taskId, com.obsadex.android.download.ErrorType error) {
        try {
            String name = DownloadTaskDao.getTask(taskId).getExtraData();
            if (essenceAdapter.getList() != null && essenceAdapter.getList().size() > 0) {
                for (BoutiqueApp ba : essenceAdapter.getList()) {
                    if (ba.getSoft_name().equals(name)) {
                        // A toast is shown for each row whose name matches the failed task.
                        ToastUtils.show(mContext, name + "下载失败");
                    }
                }
            }
        } catch (Exception e) {
        }
        // Redraw happens even when the lookup above failed.
        essenceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWait(long taskId) {

    }

    @Override
    public void onSpeed(long taskId, long speed) {

    }

    @Override
    public void onDeleted(long taskId) {
        // Redraws the rows after a task is removed.
        essenceAdapter.notifyDataSetChanged();
    }

}
