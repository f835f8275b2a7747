/*
 * Lets the user pick installed apps to add as games: it lists installed apps whose labels are not
 * already in the name list passed in the intent. Selection changes arrive as AppSelectEvent
 * through EventBus and enable or grey out the one-key-add button. onClick turns the selected apps
 * into GameInfo objects and serialises them with fastjson. It then posts them with HttpApi
 * addApps. An AddSuccessEvent shows a toast and closes the screen. The activity is registered with
 * EventBus in initData and unregistered in onDestroy.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.AppInstalledBean;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.model.GameInfo;
import com.miverix.lulu.ui.event.AddSuccessEvent;
import com.miverix.lulu.ui.event.AppSelectEvent;
import com.miverix.lulu.ui.adapter.user.InstalledAppAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyAllAppActivity extends BPullRefreshActivity implements View.OnClickListener {

    private List<AppInstalledBean> installedApps = new ArrayList<AppInstalledBean>();
    private InstalledAppAdapter installedAppAdapter;
    private ApiRequest addRequest;
    private Button oneKeyAddButton;
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_installed_app;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftIcon(0);
        setLeftTextAction("添加游戏");
        // initData must run first because initViews builds the adapter from the filtered
        // installedApps list.
        initData();
        initViews();
    }

    private List<String> addedGameNames;

    private void initData() {
//        注册事件监听
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("添加中...");

        // Precondition: the starting intent must carry extras holding a string list under "key",
        // otherwise this line or the filtering loop fails.
        addedGameNames = getIntent().getExtras().getStringArrayList("key");
        installedApps = AppInstalledBean.getInstalledApps(context);

//        如果已添加的游戏名称包含在已安装的游戏列表里，则不显示
        for (Iterator<AppInstalledBean> iterator = installedApps.iterator(); iterator.hasNext(); ) {
            AppInstalledBean next = iterator.next();
            if (addedGameNames.contains(next.getAppLabel())) {
                iterator.remove();
            }
        }

        if (installedApps.isEmpty()) {
            setEmptyMessage("抱歉,没有可添加的游戏~");
            showState(STATE_EMPTY);
        }
        // With pulling disabled, this simply makes sure no refresh indicator stays visible.
        refreshListView.onRefreshComplete();

    }


    private void initViews() {
        oneKeyAddButton = (Button) findViewById(R.id.one_key_add);
        oneKeyAddButton.setBackgroundResource(R.drawable.one_key_add_gray);

        installedAppAdapter = new InstalledAppAdapter(context, installedApps);
        refreshListView.setAdapter(installedAppAdapter);

        // The button starts disabled and grey until an AppSelectEvent reports at least one
        // selected app.
        oneKeyAddButton.setEnabled(false);
        oneKeyAddButton.setClickable(false);
        oneKeyAddButton.setOnClickListener(this);

    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }


    @Override
    public void onClick(View view) {
        List<AppInstalledBean> lists = installedAppAdapter.getSelected();

        // Only reachable if the button is enabled with no selection; the toast tells the user
        // nothing was chosen.
        if (lists.size() <= 0) {
            ToastUtils.showToast(context, "您还未添加任何游戏");
        } else {
            List<GameInfo> games = new ArrayList<GameInfo>();

            for (AppInstalledBean list : lists) {
                GameInfo gameInfo = new GameInfo();
                gameInfo.setGame_name(list.getAppLabel());
                gameInfo.setApk_name(list.getPkgName());
                gameInfo.setGame_version(list.getVersionCode());
                // The numeric user id is turned into a string by concatenation.
                gameInfo.setMember_id(UserSession.getInstance().getUserId()+"");
                games.add(gameInfo);
            }

            String gameJson = JSON.toJSONString(games);

            // The same JSON array and the user id as a string are sent in one request; the
            // callback receives this activity.
            addRequest = HttpApi.MemberApi.getInstance().addApps("" + UserSession.getInstance().getUserId(), gameJson);

            utils.request(context,
                    getPageDelegate(),
                    addRequest.url,
                    addRequest.params,
                    "",
                    new AddAppsCallback(this));
        }
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so views can be changed
     * directly here.
     */
    public void onEventMainThread(AppSelectEvent event) {
        if (event.getCount() > 0) {
            oneKeyAddButton.setEnabled(true);
            oneKeyAddButton.setBackgroundResource(R.drawable.one_key_add_blue);
        } else {
            oneKeyAddButton.setEnabled(false);
            oneKeyAddButton.setBackgroundResource(R.drawable.one_key_add_gray);
        }
    }

    /**
     * The request's success is delivered as this event; the activity closes after the toast.
     */
    public void onEventMainThread(AddSuccessEvent event) {
        ToastUtils.showToast(context, "添加成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
//       反注册事件监听
        EventBus.getDefault().unregister(this);
    }
}
