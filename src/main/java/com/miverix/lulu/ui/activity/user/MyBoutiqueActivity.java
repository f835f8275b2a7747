/*
 * Shows a paged list of recommended apps and manages their downloads. Each loaded page is stored
 * in boutiqueApps; before reaching the adapter, failed or unknown downloads are deleted and each
 * app is marked installed by name. Between onResume and onPause the activity listens to
 * DownloadManager: progress updates go to the matching app's progress bar, and a finished download
 * starts installation of its last resource. Paging follows nextUrl, reusing the parameters of the
 * request built in setupAdapter.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.util.ToastUtils;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.obsadex.android.download.DownloadListener;
import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.ErrorType;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.model.BoutiqueApp;
import com.miverix.lulu.ui.adapter.user.BoutiqueAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.utils.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 精品应用
 */
public class MyBoutiqueActivity extends BPullRefreshActivity implements DownloadListener {

    private ApiRequest boutiqueRequest;
    private BoutiqueAdapter boutiqueAdapter;
    private List<BoutiqueApp> boutiqueApps;

    @Override protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override protected int getLayoutResId() {
        return R.layout.aty_my_boutique;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setupAdapter();
    }

    private void setupAdapter() {
        // The request is built once here and reused for refreshes and, by its params, for next
        // pages.
        boutiqueRequest = HttpApi.MemberApi.getInstance().getBoutiqueList();
        setLeftTextButton("精品应用");
        // The adapter starts with no data; rows arrive only through handleBoutiqueResult.
        boutiqueAdapter = new BoutiqueAdapter(context, null, false);
        refreshListView.setAdapter(boutiqueAdapter);
    }

    /**
     * Installed-app names come from ClipboardUtils, and each app's flag is set by comparing them
     * with its soft name.
     */
    private void markInstalledApps() {
        ArrayList<String> installedNames = ClipboardUtils.getInstalledNames(context);
        if (boutiqueApps != null && boutiqueApps.size() > 0) {
            for (int i = 0; i < boutiqueApps.size(); i++) {
                // The flag is written false on every non-matching name until a match sets it true
                // and stops. With names [X, Y] and an app named Y it goes false, then true. An
                // empty name list leaves every flag unchanged.
                for (int j = 0; j < installedNames.size(); j++) {
                    if (boutiqueApps.get(i).getSoft_name().equals(installedNames.get(j))) {
                        boutiqueApps.get(i).setIsInstall(true);
                        break;
                    } else {
                        boutiqueApps.get(i).setIsInstall(false);
                    }
                }
            }
        }
    }

    /**
     * 取消下载失败或未知的文件
     */
    private void cancelFailedDownloads() {
        // boutiqueApps must be non-null here; the only caller runs this after checking the page is
        // non-empty.
        for (BoutiqueApp app : boutiqueApps) {
            List<DownloadTask> tasks = DownloadTaskDao.getTasks(app.getSoft_name());
            if (tasks != null && tasks.size() > 0) {
                for (DownloadTask task : tasks) {
                    String status = task.getStatus().toString();
                    // The status is compared by its text form against the localised "失败" and "未知"
                    // labels; matching tasks are deleted via DownloadManager.
                    if (status.equals("失败") || status.equals("未知")) {
                        DownloadManager.getInstance().delete(task.getTaskId(), true);
                    }
                }
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        //进入应用时刷新列表，看是否有已下载完必要软件或者需要安装的必要软件
        DownloadManager.getInstance().addDownloadListener(this);
        // Flags are refreshed first for the page already held, then the list is requested again
        // with refresh set to true.
        markInstalledApps();
        requestBoutiqueList();
    }

    @Override protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeDownloadListener(this);
    }

    @Override public void onAdd(long taskId) {

    }

    @Override public void onStart(long taskId, int type) {

    }

    @Override public void onPrepared(long taskId) {
        DownloadManager.getInstance().addDownloadListener(this);
    }

    @Override public void onPause(long taskId, DownloadStatus downloadStatus) {

    }

    @Override public void onProgress(long taskId, int percent) {
        try {
            DownloadTask task = DownloadTaskDao.getTask(taskId);
            // The task's extra data is matched against soft names, so every app whose name equals
            // the tag gets the percentage.
            String tag = task.getExtraData();
            if (boutiqueAdapter.getData() != null && boutiqueAdapter.getData().size() > 0) {
                for (BoutiqueApp app : boutiqueAdapter.getData()) {
                    if (app.getSoft_name().equals(tag)) {
                        // The progress bar held by the app object is updated directly without
                        // notifying the adapter; any exception during the update is ignored.
                        app.getProgressBar().setProgress(percent);
                    }
                }
            }
        } catch (Exception e) {
            // 忽略进度更新时的异常
        }
    }

    @Override public void onComplete(long taskId) {
        // The list is redrawn before the installer starts, so the row can show its finished state.
        boutiqueAdapter.notifyDataSetChanged();
        DownloadTask task = DownloadTaskDao.getTask(taskId);
        List<DownloadResource> resources = task.getResources();
        // The last resource of the task is taken as the APK to install.
        int i = resources.size() - 1;
        String localPath = resources.get(i).getLocalPath();
        ClipboardUtils.installApk(context, localPath);
    }

    @Override public void onError(long taskId, ErrorType errorType) {
        // A redraw lets rows reflect the failed task.
        boutiqueAdapter.notifyDataSetChanged();
    }

    @Override public void onWait(long taskId) {

    }

    @Override public void onSpeed(long taskId, long speed) {

    }

    @Override public void onDeleted(long taskId) {
        boutiqueAdapter.notifyDataSetChanged();
    }

    @Override public void onPullDownRefresh() {
        super.onPullDownRefresh();
        requestBoutiqueList();
    }

    @Override public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        // A next page is requested with the original params and refresh false, so its rows are
        // appended; with no next page only the refresh indicator is stopped.
        if (!TextUtils.isEmpty(nextUrl) && nextUrl.contains("http")) {
            utils.request(context, getPageDelegate(), nextUrl, boutiqueRequest.params, "", new BoutiqueListCallback(false));
        } else {
            refreshListView.onRefreshComplete();
        }
    }

    private void requestBoutiqueList() {
        // Cached under "MyBoutiqueActivity" with refresh true, so a cached copy and then the
        // network result each replace the list.
        utils.request(context, getPageDelegate(), boutiqueRequest.url, boutiqueRequest.params, "", "MyBoutiqueActivity", new BoutiqueListCallback(true));
    }

    /**
     * 处理结果，刷新列表
     */
    private void handleBoutiqueResult(DbQuery dbQuery, Boolean refresh) {
        // boutiqueApps is overwritten by the newest page alone, so later marking in onResume
        // covers only that page.
        boutiqueApps = dbQuery.getList(BoutiqueApp.class, "soft.getSoftList");
        if (boutiqueApps != null && boutiqueApps.size() != 0) {
            cancelFailedDownloads();
            markInstalledApps();
            if (refresh) {
                boutiqueAdapter.replaceData(boutiqueApps);
            } else {
                boutiqueAdapter.appendData(boutiqueApps);
            }
            nextUrl = dbQuery.getNextUrl();
            // A non-empty nextUrl without "http" means no further page: it is cleared and pull-up
            // is turned off. An empty nextUrl leaves the pull mode unchanged.
            if (!TextUtils.isEmpty(nextUrl) && !nextUrl.contains("http")) {
                //没有下一页
                nextUrl = "";
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            // The empty or null page still goes to the adapter; then the empty state shows and
            // pulling is disabled.
            boutiqueAdapter.appendData(boutiqueApps);
            showState(STATE_EMPTY);
            refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        refreshListView.onRefreshComplete();
    }

    /**
     * 联网请求，加载精品应用列表
     */
    public class BoutiqueListCallback implements ResponseListener {
        private boolean refresh;
        public BoutiqueListCallback(boolean refresh) {
            this.refresh = refresh;
        }

        /**
         * Cached data goes through the same path as fresh data, so the list can fill before the
         * network answers.
         */
        @Override public void onCache(DbQuery dbQuery) {
            handleBoutiqueResult(dbQuery, refresh);
        }

        @Override public void onSuccess(DbQuery dbQuery) {
            handleBoutiqueResult(dbQuery, refresh);
        }

        @Override public void onError(int errorCode, String msg) {
            refreshListView.onRefreshComplete();
            showState(STATE_ERROR);
            ToastUtils.showError(context, msg, errorCode);
        }

        /**
         * The error overload carrying a response is handled the same way: stop refreshing, show
         * the error state and toast the message.
         */
        @Override public void onError(int errorCode, String msg, DbQuery dbQuery) {
            refreshListView.onRefreshComplete();
            showState(STATE_ERROR);
            ToastUtils.showError(context, msg, errorCode);
        }
    }
}
