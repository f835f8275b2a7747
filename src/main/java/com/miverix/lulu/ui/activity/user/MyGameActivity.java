/*
 * Shows the user's installed games in two lists, platform games (type 1) and other games, plus a
 * recommended list fetched from the server. loadGames reads a cached JSON array of all games from
 * preferences and matches each game's Chinese name against installed app labels to fill the two
 * installed lists. requestGameList fetches the recommended games, and handleGameList shows them
 * and picks the content or empty state. Deleting stores an id in prepareDelete for deleteGame, and
 * a GameDeletedEvent reloads the lists. While resumed, the activity listens to download events to
 * move progress bars and install finished APKs.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.prinetra.im.imservice.event.GameDeletedEvent;
import com.prinetra.im.imservice.manager.GameManager;
import com.prinetra.im.util.NetworkUtil;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.PrefsUtils;
import com.prinetra.lib.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.obsadex.android.download.DownloadListener;
import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.ErrorType;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.data.model.AppInstalledBean;
import com.miverix.lulu.http.model.Game;
import com.miverix.lulu.ui.adapter.game.MyGameAdapter;
import com.miverix.lulu.ui.adapter.game.RecommendGameAdapter;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.event.MyGameChangedEvent;
import com.miverix.lulu.ui.event.UserGameRefreshEvent;
import com.miverix.lulu.ui.widget.ListViewForScrollView;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.utils.ClipboardUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyGameActivity extends BRefreshActivity implements DownloadListener {
    /**
     * Replaced by the parsed cache in loadGames, so the initial empty list is only used before the
     * first parse.
     */
    private List<Game> allGames = new ArrayList<>();
    /**
     * Installed games whose type is 1; checked with myGames to decide between content and empty
     * states.
     */
    private List<Game> ptGames = new ArrayList<>();
    private List<Game> myGames = new ArrayList<>();
    /**
     * Set by prepareDelete and read by deleteGame; it stays 0 if deleteGame runs before any
     * prepareDelete.
     */
    private int selectedGameId;

    protected LinearLayout tjGameLayout;
    protected ListViewForScrollView tjGameList;
    protected LinearLayout myGameLayout;
    protected ListViewForScrollView myGameList;
    protected LinearLayout ptLayout;
    protected ListViewForScrollView ptGameList;

    protected MyGameAdapter myGameAdapter;
    protected MyGameAdapter ptGameAdapter;
    ConfirmDialog confirmDialog;
    private List<AppInstalledBean> installedApps;
    RecommendGameAdapter tjGameAdapter;

    /**
     * Null until handleGameList runs, so updateInstallStatus checks for null before looping over
     * it.
     */
    private List<Game> tjGames;
    protected ApiRequest gameListRequest;
    protected ApiRequest deleteRequest;
    /**
     * Still null when findViews hands it to the recommend adapter; it is first filled in onResume,
     * and the download callbacks reuse it.
     */
    ArrayList<String> installedGameNames;
    LoadingDialog deletingDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_my_game;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must run before loadGames, because loadGames writes into the adapters created here.
        findViews();
        showLoading();
        // Registered before the loads below, so that game events raised by the refresh reach this
        // activity.
        EventBus.getDefault().register(this);
        setLeftIcon(0);
        setLeftTextAction("我的游戏");
        setEmptyText("您还没有添加任何游戏~");
        initDialogs();
        loadGames();
        requestGameList();
    }

    private void initDialogs() {
        deletingDialog = new LoadingDialog(context);
        deletingDialog.setCanceledOnTouchOutside(false);
        deletingDialog.setMessage("删除中....");

        GameManager.getInstance().refreshGames();

        setRightIcon(R.drawable.add_game, new MyGameAddClickListener(this));
        confirmDialog = new ConfirmDialog(context, "是否删除该游戏?", "取消", "确定");
        confirmDialog.setOnConfirmListener(new MyGameDeleteConfirmListener(this));
    }

    private void findViews() {
        ptLayout = (LinearLayout) findViewById(R.id.pt_ll);
        myGameLayout = (LinearLayout) findViewById(R.id.my_game_ll);
        tjGameLayout = (LinearLayout) findViewById(R.id.tj_game_ll);
        myGameList = (ListViewForScrollView) findViewById(R.id.my_game);
        ptGameList = (ListViewForScrollView) findViewById(R.id.pt_game);
        tjGameList = (ListViewForScrollView) findViewById(R.id.tj_game_lv);
        ptGameAdapter = new MyGameAdapter(context, new ArrayList<Game>(), false);// 平台游戏适配器
        myGameAdapter = new MyGameAdapter(context, new ArrayList<Game>(), false);// 我的游戏适配器
        tjGameAdapter = new RecommendGameAdapter(context, new ArrayList<Game>(), installedGameNames);// 推荐游戏适配器

        tjGameList.setAdapter(tjGameAdapter);
        myGameList.setAdapter(myGameAdapter);
        ptGameList.setAdapter(ptGameAdapter);

        myGameAdapter.setListener(new MyGameItemListener(this));

    }

    /**
     * Retrying repeats both the local cache read and the server request.
     */
    @Override
    protected void onRetry() {
        loadGames();
        requestGameList();
    }

    private void loadGames() {
        // Clearing first keeps a reload, such as after a deletion, from adding the same games
        // twice.
        ptGames.clear();
        myGames.clear();
        allGames.clear();

        installedApps = AppInstalledBean.getInstalledApps(context);

        String jsonData = PrefsUtils.getString(context, "ARGS_STRING_ALL_APP_NAME", "ARGS_STRING_ALL_APP_GAME_KEY");

        if (!TextUtils.isEmpty(jsonData)) {
            try {
                allGames = JSON.parseArray(jsonData, Game.class);
                // An empty or unparsable array returns early and leaves both installed lists
                // empty.
                if (allGames == null || allGames.isEmpty()) {
                    return;
                }
                //将手机上安装的游戏全部添加到我的游戏中
                for (int i = 0; i < allGames.size(); i++) {
                    Game game = allGames.get(i);
                    // Each cached game is checked against every installed app label. For a cached
                    // game named "X" with type 1 and an installed app labelled "X", the game takes
                    // that app's icon and goes to ptGames.
                    for (int j = 0; j < installedApps.size(); j++) {
                        AppInstalledBean appBean = installedApps.get(j);
                        if (game.getGame_cname().equals(appBean.getAppLabel())) {
                            game.setmDrawable(appBean.getAppIcon());
                            if (game.getType() == 1) {
                                ptGames.add(game);
                            } else {
                                myGames.add(game);
                            }
                        }

                    }
                }
                ptGameAdapter.setData(ptGames);
                myGameAdapter.setData(myGames);

                // With both lists empty nothing is shown yet; handleGameList picks the empty or
                // content state once the server replies.
                if (myGames.isEmpty() && ptGames.isEmpty()) {
                } else {
                    showContent();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No cache yet: the lists stay empty and GameManager is asked to refresh its games.
            GameManager.getInstance().refreshGames();
        }

    }

    public void onEventMainThread(UserGameRefreshEvent user_game) {
        GameManager.getInstance().refreshGames();
    }

    /**
     * A deletion reloads from the cache, tells other screens through MyGameChangedEvent, then
     * closes the deleting dialog.
     */
    public void onEventMainThread(GameDeletedEvent event) {
        loadGames();
        EventBus.getDefault().post(new MyGameChangedEvent());
        deletingDialog.dismiss();
        ToastUtils.show(context, "删除成功");
    }

    private void requestGameList() {
        gameListRequest = ForumApi.getInstance().getUserGames();
        ApiRequest gameNames = ForumApi.combine(new ApiRequest[]{gameListRequest});
        utils.requestWithTag(context, getPageDelegate(), gameNames.method, gameNames.params, "", "userGame", new MyGameListCallback(this));// 获取用户游戏列表
    }


    /**
     * With neither installed list filled it shows the empty hint, otherwise the content.
     */
    final void checkEmpty() {
        if (myGames.isEmpty() && ptGames.isEmpty()) {
            showEmptyHint();
        } else {
            showContent();
        }
    }

    private void showEmptyHint() {
        // Without a network the error view is shown instead of the empty text, and a retry leads
        // to onRetry.
        if (NetworkUtil.isNetworkAvailable(context)) {
            showEmpty();
        } else {
            showError();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void prepareDelete(Game model) {
        selectedGameId = model.getId();
        confirmDialog.showDialog();
    }

    final void deleteGame() {
        // The id is sent as a string together with the current member id.
        deleteRequest = ForumApi.getInstance().deleteUserGame(UserSession.getInstance().getMemberId(), String.valueOf(selectedGameId));
        utils.request(context, getPageDelegate(), deleteRequest.method, deleteRequest.params, "删除中...", new MyGameDeleteCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the names are read again on the next line, so it fetches its own fresh copy.
        updateInstallStatus();
        // Read again on each resume so that apps installed while the screen was away are picked
        // up.
        installedGameNames = ClipboardUtils.getInstalledAppNames(context);
        tjGameAdapter.setInstalledNames(installedGameNames);
        tjGameAdapter.notifyDataSetChanged();
        DownloadManager.getInstance().addDownloadListener(this);
    }

    /**
     * Each recommended game is set installed at its first matching name and stops there; otherwise
     * the flag ends false. With no installed names the inner loop never runs, so flags keep their
     * old values.
     */
    private void updateInstallStatus() {
        ArrayList<String> installedGameNames = ClipboardUtils.getInstalledAppNames(context);
        if (tjGames != null && tjGames.size() > 0) {
            for (int i = 0; i < tjGames.size(); i++) {
                for (int j = 0; j < installedGameNames.size(); j++) {
                    if (tjGames.get(i).getGame_cname().equals(installedGameNames.get(j))) {
                        tjGames.get(i).setIsInstalled(true);
                        break;
                    } else {
                        tjGames.get(i).setIsInstalled(false);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the listener added in onResume, so download updates reach only a visible
        // screen.
        DownloadManager.getInstance().removeDownloadListener(this);
    }

    /**
     * For each recommended game, deletes its download tasks whose status text is "失败" or "未知". It
     * loops over tjGames, so it runs only after handleGameList has found the list non-empty.
     */
    private void cleanFailedDownloads() {
        for (Game item : tjGames) {
            List<DownloadTask> tasks = DownloadTaskDao.getTasks(item.getGame_cname());
            if (tasks != null && tasks.size() > 0) {
                for (DownloadTask task : tasks) {
                    String failed = "失败";
                    if (task.getStatus().toString().equals(failed) || task.getStatus().toString().equals("未知")) {
                        DownloadManager.getInstance().delete(task.getTaskId(), true);
                    }
                }
            }
        }
    }

    void handleGameList(DbQuery result) {
        tjGames = result.parseList(Game.class, gameListRequest.method);
        // No recommendations hides their section, and the installed lists alone decide between the
        // empty and content states.
        if (tjGames == null || tjGames.isEmpty()) {
            if (myGames.isEmpty() && ptGames.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
            tjGameLayout.setVisibility(View.GONE);
        } else {
            // Failed tasks are deleted before the adapter gets the list, so rows do not start from
            // a failed download.
            cleanFailedDownloads();
            showContent();
            tjGameLayout.setVisibility(View.VISIBLE);
            tjGameAdapter.setData(tjGames);
        }
    }

    @Override
    public void onAdd(long l) {

    }

    @Override
    public void onStart(long l, int i) {

    }

    @Override
    public void onPrepared(long l) {

    }

    @Override
    public void onPause(long l, DownloadStatus downloadStatus) {

    }

    @Override
    public void onProgress(long l, int i) {
        try {
            // The task's extra data holds the game name. Only the game whose progress bar is
            // tagged with its own name is updated, so a row now showing another game is left
            // alone; any exception, such as a missing task or bar, is ignored.
            DownloadTask task = DownloadTaskDao.getTask(l);
            String game_name = task.getExtraData();
            if (tjGameAdapter.getData() != null && tjGameAdapter.getData().size() > 0) {
                for (Game item : tjGameAdapter.getData()) {
                    if (item.getGame_cname().equals(game_name) && item.getGame_cname().equals(item.getProgressBar().getTag())) {
                        item.getProgressBar().setProgress(i);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onComplete(long l) {
        // Redraws the recommend rows with the installed names from the last resume.
        tjGameAdapter.setInstalledNames(installedGameNames);
        tjGameAdapter.notifyDataSetChanged();
        DownloadTask task = DownloadTaskDao.getTask(l);
        List<DownloadResource> resources = task.getResources();
        // The last resource of the finished task is taken as the APK file to install.
        DownloadResource resource = resources.get(resources.size() - 1);
        String fullPath = resource.getLocalPath();
        ClipboardUtils.installApk(context, fullPath);
    }

    @Override
    public void onError(long l, ErrorType errorType) {
        // Only the rows are redrawn; nothing is retried.
        tjGameAdapter.setInstalledNames(installedGameNames);
        tjGameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWait(long l) {

    }

    @Override
    public void onSpeed(long l, long l2) {

    }

    @Override
    public void onDeleted(long l) {
        tjGameAdapter.setInstalledNames(installedGameNames);
        tjGameAdapter.notifyDataSetChanged();
    }

}
