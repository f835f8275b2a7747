/*
 * Shows two tabs of the current member's games: the games they follow, fetched from the server,
 * and an installed view built from that same followed list. Each tab button carries a tag
 * (GET_GAME or INSTALLED), and changeButtonState hands it to an ActionTask. onActionChanges and
 * onLoaded both branch on that tag: the first does the fetch and the second builds the list
 * adapter. Only a successful followed-games load fills installedGameList, so the installed tab
 * shows the empty view until then. A package-install receiver, registered in onCreate or onStart
 * and removed in onStop, reloads the followed list whenever a package is added.
 */
package com.miverix.lulu.ui.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyGameListAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GameInstallInfo;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.net.MyGameHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.InstalledGameUtil;
import com.miverix.lulu.widget.LuluLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏
 */
public class MyGameActivity extends BaseEditActivity implements View.OnClickListener {

    public static final String GET_GAME ="get_game_list";
    public static final String INSTALLED ="installed";

    public static final String NOW_LOADING = "加载中....";
    /**
     * 监听安装
     */
    private InstallReceiver receiver;
    /**
     * Index into buttons of the selected tab, 0 for followed and 1 for installed;
     * onSaveInstanceState keeps it across recreation.
     */
    private int currentIndex = 0;

    private Button[] buttons;
    /**
     * listview
     */
    private ListView mListView;
    private Button btnLeft;
    private Button btnRight;

    private MyGameListAdapter mInstalledListAdapter;
    private MyGameListAdapter mHaveAttendListAdapter;

    private MyGameHttpClient mClient;
    private InstalledGameUtil installGameUtil;

    /**
     * gameList holds followed games wrapped with an install flag; installedGameList is rebuilt
     * from it on each followed-games load.
     */
    private List<GameInstallInfo> gameList;
    private List<GameInstallInfo> installedGameList;
    /**
     * Result of the last followed-games fetch, written by onActionChanges and read by onLoaded; a
     * null value leaves the list as it was.
     */
    private ResponseGame mResponse;

    public MyGameActivity() {
        super(R.layout.activity_my_gift_bad);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的游戏");

        setBack("");
        initView();
        initListener();

        installGameUtil = new InstalledGameUtil(this);

        mClient = new MyGameHttpClient();

        gameList =new ArrayList<GameInstallInfo>();
        installedGameList =new ArrayList<GameInstallInfo>();
        if (savedInstanceState != null) {
            // A restored index selects that tab and starts its load instead of the default
            // followed tab.
            currentIndex = savedInstanceState.getInt("currentIndex", 0);
        }

        changeButtonState(currentIndex);
        /**
         * 将监听加入到过滤器中
         */
        registerInstallReceiver();


    }

    public void initView() {
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);
        /**
         * 设置listview
         */
        mListView = (ListView) findViewById(android.R.id.list);
        /**
         * 设置emptyview
         */
        mListView.setEmptyView(findViewById(android.R.id.empty));

        buttons = new Button[2];
        buttons[0] = btnLeft;
        buttons[1] = btnRight;

        // These tags are the same strings that onActionChanges and onLoaded compare params[0]
        // against.
        btnLeft.setTag(GET_GAME);
        btnLeft.setText("我关注的");
        btnRight.setTag(INSTALLED);
        btnRight.setText("已安装");
    }

    public void initListener() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        installGameUtil=null;
        mClient=null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentIndex", currentIndex);
    }

    @Override
    public String onActionChanges(String... params) {

        // Only the followed tab needs the network; the installed branch does nothing here because
        // onLoaded derives that list from data already in memory.
        if (params[0].equals(GET_GAME)) {
            mResponse=mClient.getFocuseGame(GlobalData.getInstance().getMemberId());
        } else if(params[0].equals(INSTALLED)){
        }

        return params[0];
    }

    /**
     * 初始化已关注游戏
     * @param gameList
     */
    public void initGameList(List<Game> gameList){
        this.gameList.clear();
        for (Game game:gameList){
            this.gameList.add(new GameInstallInfo(game,false));
        }
    }
    /**
     * 标记已安装的游戏并放入installedGameList中
     */
    private void initGameListState(List<CharSequence> packageNames) {
        installedGameList.clear();
        for(GameInstallInfo info:gameList){
            // A game is flagged installed when its getGame_cname value appears among the names
            // returned by getInstallAppNameList.
            if(packageNames.contains(info.getGame().getGame_cname())){
                info.setIsInstall(true);
            }
            // Every followed game is copied here whether or not it matched, so the isInstall flag,
            // not membership, marks installation.
            installedGameList.add(info);
        }
    }

    @Override
    public void onLoaded(String... params) {
        if (params[0].equals(GET_GAME)) {
            // A null response leaves the current lists and adapter untouched.
            if(mResponse!=null){
                //1.获取已关注游戏
                if (mResponse.getGameList().size()>0) {
                    //初始化已关注游戏
                    initGameList(mResponse.getGameList());
                    initGameListState(installGameUtil.getInstallAppNameList());
                    mHaveAttendListAdapter = new MyGameListAdapter(this, gameList, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Button btn=(Button)view;
                            String tag = view.getTag().toString();
                            // A tag containing "http" is treated as a download URL, and the button
                            // is disabled with a downloading label; any other tag is taken as a
                            // game name to launch.
                            if(tag.contains("http")){
                                downLoadApk(tag);
                                btn.setText("下载中");
                                btn.setEnabled(false);
                            }else {
                                btn.setEnabled(true);
                                launchApk(tag);
                            }
                        }
                    });
                    mListView.setAdapter(mHaveAttendListAdapter);
                    mHaveAttendListAdapter.notifyDataSetChanged();
                }else {
                    // An empty result clears both lists, so a later switch to the installed tab
                    // also shows the empty view.
                    gameList.clear();
                    installedGameList.clear();
                    mListView.setAdapter(null);
                }

            }

        }else if(params[0].equals(INSTALLED)){
            // With no entries the adapter is set to null, which lets the ListView fall back to its
            // empty view.
            if(installedGameList.size()>0){
                mInstalledListAdapter=new MyGameListAdapter(this,installedGameList,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tag = view.getTag().toString();
                        launchApk(tag);
                    }
                });
            }else {
                mInstalledListAdapter=null;
            }

            if (mInstalledListAdapter != null) {
                mInstalledListAdapter.notifyDataSetChanged();
            }
            mListView.setAdapter(mInstalledListAdapter);
        }
    }

    private void downLoadApk(String url) {
        // ACTION_VIEW with the URL as data lets whichever app handles that URL perform the
        // download.
        Intent intent =new Intent();
        Uri content_url = Uri.parse(url);
        intent.setAction("android.intent.action.VIEW");
        intent.setData(content_url);
        startActivity(intent);
    }

    private void launchApk(String tag) {
        //如果唤起失败，说明没有安装此应用
        CharSequence packageName = installGameUtil.getPackageNameByCName(tag);

        PackageManager pm = getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName.toString());
        if (intent != null) {
            startActivity(intent);
        }else {

            ShowToast("没有安装此游戏");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_left:
                currentIndex = 0;
                changeButtonState(currentIndex);
                break;
            case R.id.btn_right:
                LuluLog.i(this.getClass().getName(),"click");
                currentIndex = 1;
                changeButtonState(currentIndex);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // receiver is null here only after onStop has unregistered it, because onCreate registers
        // one before the first onStart. Deselecting the left button makes changeButtonState run a
        // fresh followed-games load, so install state is rechecked on return.
        if (receiver == null) {
            registerInstallReceiver();
            currentIndex = 0;
            buttons[0].setSelected(false);
            changeButtonState(currentIndex);
        }
    }

    private void registerInstallReceiver() {
        receiver = new InstallReceiver();
        IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        // Package broadcasts carry a package: URI as data, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        // Nulling the receiver stops a later onStop from unregistering it a second time, which
        // would throw IllegalArgumentException. onStart registers it again and reloads the list,
        // so broadcasts resume when the activity returns.
        if(receiver!=null){
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onStop();
    }
    private void changeButtonState(int index) {
        // Loads only when the tab is not already selected, so tapping the active tab again does
        // nothing. For example, index 1 loads INSTALLED, selects buttons[1] and deselects
        // buttons[(1+1)%2], which is buttons[0].
        if(!buttons[index].isSelected()){

            new ActionTask(this, NOW_LOADING).execute(buttons[index].getTag().toString());

        }
        buttons[index].setSelected(true);

        buttons[(index + 1) % 2].setSelected(false);//没有被选中
    }
    /**
     * 接收安装广播
     */
    public class InstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                // Selects the followed tab, loading it only if it was not already selected. The
                // task below then reloads unconditionally, so new installs are picked up even when
                // that tab was already active.
                changeButtonState(0);
                //接收安装广播
                new ActionTask(MyGameActivity.this,"加载中...").execute(GET_GAME);
            }
        }
    };
}
