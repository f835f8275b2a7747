/*
 * Lets the member pick installed apps and upload them as a game list. createAdapter scans the
 * installed apps, drops any whose label appears in the intent's "key" list, and gives the rest to
 * the adapter. onClick turns the adapter's selected apps into GameInfo objects, serializes them to
 * JSON and sends the add-games request, which UploadAppsCallback handles. oneKey starts
 * unclickable and is switched by OneKeyEvent posts on the event bus. The activity is registered on
 * that bus from onCreate to onDestroy.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.otto.Subscribe;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.AppInfo;
import com.miverix.lulu.bean.GameInfo;
import com.miverix.lulu.ui.adapters.ApplicationInfoAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.OneKeyEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.AppScanner;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyAllAppActivity extends BaseRecyclerViewActivity {
    @InjectView(2131361885)
    protected LinearLayout main_contains;
    @InjectView(R.id.one_key)
    protected Button oneKey;
    private List<AppInfo> installedApps = new ArrayList<>();
    /**
     * Labels to hide, read from the intent extra "key". Apps are matched by label, not by package
     * name.
     */
    private List<String> excludedAppNames;

    private ApiRequest request;

    @Override
    protected int getLayoutId() {
        return 2130903068;
    }

    @Override
    protected ApplicationInfoAdapter createAdapter() {
        // The intent must carry extras with a string list under "key". An app is removed when its
        // label equals any entry in that list.
        excludedAppNames = getIntent().getExtras().getStringArrayList("key");
        installedApps = AppScanner.getInstalledApps(mContext);
        // Removing through the iterator lets the list shrink during the loop without a
        // ConcurrentModificationException. Example: installed apps A, B and C with "key" [B] leave
        // A and C.
        Iterator<AppInfo> iterator = installedApps.iterator();
        while (iterator.hasNext()) {
            AppInfo item = iterator.next();
            if (excludedAppNames.contains(item.getAppLabel())) {
                iterator.remove();
            }
        }
        // An empty result shows the empty state at once, because loadData never fetches anything
        // to fill the list.
        if (installedApps.isEmpty()) {
            showEmptyState();
        }
        return new ApplicationInfoAdapter(mContext, installedApps);
    }


    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.None;
    }

    @Override
    protected void loadData() {
        stopRefreshing();
        showEmptyState();
    }

    @Override
    protected void loadMore(int itemsBeforeMore, int maxLastVisiblePosition, int loadMoreOffset) {
        stopRefreshing();
        hideLoadMoreProgress();
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(main_contains, "添加游戏");
        EventBusHelper.getInstance().register(this);
        // The button stays disabled until a OneKeyEvent with a positive type arrives.
        oneKey.setClickable(false);
    }

    @OnClick(R.id.one_key)
    public void onClick() {
        List<AppInfo> selectedApps = ((ApplicationInfoAdapter) adapter).getSelectedApps();
        // Each selected app becomes one GameInfo. Its label becomes the game name, its package the
        // apk name, its version code the game version, and memberId is added as text.
        List<GameInfo> myApps = new ArrayList<>();
        for (AppInfo appInfo : selectedApps) {
            GameInfo gameInfo = new GameInfo();
            gameInfo.setGame_name(appInfo.getAppLabel());
            gameInfo.setApk_name(appInfo.getPkgName());
            gameInfo.setGame_version(appInfo.getVersionCode());
            gameInfo.setMember_id(String.valueOf(memberId));
            myApps.add(gameInfo);
        }
        // The whole list is sent as one JSON string parameter; an empty selection serializes to
        // "[]".
        String apps = JSON.toJSONString(myApps);
        request = RequestBuilder.buildAddGames(String.valueOf(memberId), apps);
        ApiRequest apiRequest = RequestBuilder2.build(request);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new UploadAppsCallback(this));
    }

    public void loadMemberApps() {
        // The member's app-list request is sent by method and params, not by url, and
        // LoadAppsCallback handles the reply.
        ApiRequest apiRequest = SociatyRequests.buildAppList(String.valueOf(memberId));
        ApiRequest builtRequest = RequestBuilder2.build(apiRequest);
        vhttp.request(builtRequest.method, builtRequest.params, 0, new LoadAppsCallback(this));
    }


    @Subscribe
    public void setClickable(OneKeyEvent event) {
        // Any type above zero enables the button with one background. Zero or below disables it
        // with the other background.
        if (event.type > 0) {
            oneKey.setClickable(true);
            oneKey.setBackgroundResource(2130838207);
        } else {
            oneKey.setClickable(false);
            oneKey.setBackgroundResource(2130838208);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so the bus stops delivering OneKeyEvent
        // to a destroyed activity.
        EventBusHelper.getInstance().unregister(this);
    }
}
