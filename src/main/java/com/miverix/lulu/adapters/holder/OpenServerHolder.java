/*
 * Builds and fills one row of the server-opening list: a game with its server number and opening
 * time, plus an optional date header above the row. Binding follows the same order as the game
 * list row. The GameInfo is updated in place with live download progress from DownloadManager, and
 * it is forced to state 6 when LocalAppInfoManager lists the app as installed. Then the texts,
 * icon, header, progress bar and action button are set. The Server object decides whether the
 * header shows and how it looks, so it must be non-null whenever displayContent runs; setData
 * rebinds both the game and the server, while setTag swaps only the server.
 */
package com.miverix.lulu.adapters.holder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.OpenServerAdapter;
import com.miverix.lulu.control.DownloadManager;
import com.miverix.lulu.control.LocalAppInfoManager;
import com.miverix.lulu.entities.AppInfo;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.entities.Server;
import com.miverix.lulu.services.DownloadCoreService;
import com.miverix.lulu.ui.gamecenter.OpenServerFragment;
import com.miverix.lulu.widget.NumberProgressBar;

import java.text.DecimalFormat;

public class OpenServerHolder
{
    private Context mContext;
    
    private View mItem;
    
    private TextView mName;
    
    private TextView mServerNum;
    
    private TextView mTime;
    
    private TextView mOperate;
    
    private BitmapUtils mBitmapUtils;
    
    private ImageView mIcon;
    
    private NumberProgressBar mNumberbar;
    
    private DecimalFormat mFormat;
    
    private GameInfo mGame;
    
    /**
     * Used to refresh the list after the delete action in the long-press dialog.
     */
    private OpenServerAdapter mAdapter;
    
    /**
     * The header views are looked up on every bind in initOpenServerHeader, not in initView.
     */
    private RelativeLayout mOpenServerHeader;
    
    private TextView mTvServerDay;
    private TextView mTvServerTip;
    
    /**
     * Holds the header data for this row; it is read during displayContent and replaced by setData
     * or setTag.
     */
    private Server mServer;
    
    /**
     * The server is stored without a check; only a null ctx or item stops inflation, which leaves
     * getRootView returning null.
     */
    public OpenServerHolder(Context ctx, GameInfo item, Server server, OpenServerAdapter adapter)
    {
        mContext = ctx;
        mGame = item;
        mAdapter = adapter;
        mServer = server;
        if (mContext == null || mGame == null)
            return;
        initView();
        displayContent();
    }
    
    private void initView()
    {
        mItem = View.inflate(mContext, R.layout.item_open_server, null);
        mName = (TextView) mItem.findViewById(R.id.open_server_tv_game_name);
        mServerNum = (TextView) mItem.findViewById(R.id.open_server_tv_server_num);
        mTime = (TextView) mItem.findViewById(R.id.open_server_tv_open_time);
        mOperate = (TextView) mItem.findViewById(R.id.open_server_tv_game_start);
        mIcon = (ImageView) mItem.findViewById(R.id.open_server_game_icon);
        mNumberbar = (NumberProgressBar) mItem.findViewById(R.id.numberbar);
        mFormat = new DecimalFormat("#");
        mBitmapUtils = new BitmapUtils(mContext);
    }
    
    private void displayContent()
    {
        // Copies the state and sizes of the download with the same app name, but not its file
        // path; later matches overwrite earlier ones.
        for(GameInfo gameInfo : DownloadManager.getDownloadMgrInstance(mContext).getGameList()){
		    if (gameInfo.mAppName.equals(mGame.mAppName)) {
		        mGame.mDownloadState = gameInfo.mDownloadState;
		        mGame.mDownloadStateDes = gameInfo.mDownloadStateDes;
		        mGame.mCurrentSize = gameInfo.mCurrentSize;
		        mGame.mTotalSize = gameInfo.mTotalSize;
		    } 
        }
        
        // 已安装到本机
        for(AppInfo appInfo : LocalAppInfoManager.getLocalAppMgrInstance(mContext).getAllData()){
        	if (appInfo.getName().equals(mGame.mAppName))
                mGame.mDownloadState = 6;
        }
        mItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                OpenServerFragment.startGameItemDeatil(mContext, mGame);
            }
        });
        // A long press opens a dialog titled with the game name. The neutral button deletes the
        // download and refreshes the list. The positive button installs the package. The negative
        // button resets the download without refreshing the list.
        mItem.setOnLongClickListener(new View.OnLongClickListener()
        {
            @SuppressLint("NewApi")
            @Override
            public boolean onLongClick(View v)
            {
                // The holo light theme is used on API 11 and above; 0 leaves the theme to the
                // context.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, Build.VERSION.SDK_INT >= 11 ? AlertDialog.THEME_HOLO_LIGHT
                        : 0);
                builder.setTitle(mGame.mAppName);
                builder.setNeutralButton("删除下载", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        DownloadManager.getDownloadMgrInstance(mContext).removeDownload(mGame);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                builder.setPositiveButton("重新安装", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        LocalAppInfoManager.getLocalAppMgrInstance(mContext).installApk(mGame);
                    }
                });
                builder.setNegativeButton("重新下载", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        DownloadManager.getDownloadMgrInstance(mContext).resetDownload(mGame);
                    }
                });
                builder.show();
                return true;
            }
            
        });
        
        mName.setText(mGame.mAppName);
        // mServerNum and mTime are shown as given, with no formatting and no fallback for empty
        // values.
        mServerNum.setText(mGame.mServerNum);
        mTime.setText(mGame.mTime);
        // "0" counts as no icon, just like an empty URL.
        if (TextUtils.isEmpty(mGame.mIcoUrl) || mGame.mIcoUrl.equals("0")) {
        	mIcon.setImageResource(R.drawable.guild_default_avatar);
        } else {
        	mBitmapUtils.display(mIcon, mGame.mIcoUrl);
        }
        //header是否显示
        initOpenServerHeader(mServer.isShowHeader());
        // Runs after the merge above, so the bar and the button reflect live download data.
        updateProgressCompat();
        updateButton();
        mOperate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The action depends on the state at click time; state 1 and unlisted values do
                // nothing, and the service is started before a new or resumed download.
                switch (mGame.mDownloadState)
                {
                    case -1:
                    { // 添加下载
                        DownloadCoreService.startDownService(mContext);
                        DownloadManager.getDownloadMgrInstance(mContext).addNewDownload(mGame);
                        break;
                    }
                    case 0:
                    { // 等待
                        Toast.makeText(mContext, "已经在队列中,可重新下载", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 2:
                    { // 下载中
                        DownloadManager.getDownloadMgrInstance(mContext).stopDownload(mGame);
                        break;
                    }
                    case 3:
                    { // 下载失败
                        // Error code 416 sends the failed download to install instead of resetting
                        // it, and the handler returns at once.
                        if (mGame.mErrorCode == 416) {
                            LocalAppInfoManager.getLocalAppMgrInstance(mContext).installApk(mGame);
                            return ;
                        }
                        DownloadManager.getDownloadMgrInstance(mContext).resetDownload(mGame);
                        break;
                    }
                    case 4:
                    { // 暂停
                        DownloadCoreService.startDownService(mContext);
                        DownloadManager.getDownloadMgrInstance(mContext).resumeDownload(mGame);
                        break;
                    }
                    case 5:
                    { // 已完成
                        LocalAppInfoManager.getLocalAppMgrInstance(mContext).installApk(mGame);
                        break;
                    }
                    case 6:
                    { // 已安装
                        LocalAppInfoManager.getLocalAppMgrInstance(mContext).startApp(mGame);
                        break;
                    }
                }
            }
        });
    }
    
    private void updateButton()
    {
        mOperate.setText(DownloadManager.getStateDesByState(mGame));
    }
    
    /**
     * Both sizes are rounded to whole numbers by the "#" format before parsing. For example, a
     * total of 5000 and a current size of 5000 give progress equal to max, so the bar hides, as it
     * also does when progress is 0.
     */
    private void updateProgressCompat()
    {
        int max = Integer.valueOf(mFormat.format(mGame.mTotalSize));
        int progress = Integer.valueOf(mFormat.format(mGame.mCurrentSize));
        mNumberbar.setMax(max);
        mNumberbar.setProgress(progress);
        if (progress == 0 || progress == max)
        {
            mNumberbar.setVisibility(View.GONE);
        }
        else
        {
            mNumberbar.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Rebinds the views to another game and server; both are stored before displayContent reads
     * them.
     */
    public void setData(GameInfo game, Server server)
    {
        this.mGame = game;
        this.mServer = server;
        displayContent();
    }
    
    public View getRootView()
    {
        return mItem;
    }
    
    public GameInfo getData()
    {
        return mGame;
    }
    
    /**
     * Replaces only the stored server; the header keeps its old content until the next setData
     * call runs displayContent.
     */
    public void setTag(Server server)
    {
        this.mServer = server;
    }
    
    public Server getTag()
    {
        return this.mServer;
    }
    
    /**
     * Shows the header only when isShowHeader is true; otherwise it is set to GONE and the day and
     * tip views are left untouched.
     */
    private void initOpenServerHeader(boolean isShowHeader)
    {
        // 标头
        mOpenServerHeader = (RelativeLayout) mItem.findViewById(R.id.open_server_header);
        if (isShowHeader)
        {
            mOpenServerHeader.setVisibility(View.VISIBLE);
            mTvServerDay = (TextView) mItem.findViewById(R.id.open_server_day);
            mTvServerTip = (TextView) mItem.findViewById(R.id.open_server_tip);
            // The header and both text views are disabled only when the tip equals "今天" exactly;
            // an empty tip or any other tip leaves them enabled.
            if (TextUtils.isEmpty(mServer.getServer_tip()) || !mServer.getServer_tip().equals("今天"))
            {
                mOpenServerHeader.setEnabled(true);
                mTvServerDay.setEnabled(true);
                mTvServerTip.setEnabled(true);
            }
            else
            {
                mOpenServerHeader.setEnabled(false);
                mTvServerDay.setEnabled(false);
                mTvServerTip.setEnabled(false);
            }
            // The texts are set on every bind, because a rebound row may still be showing another
            // server's header.
            mTvServerDay.setText(mServer.getServer_header());
            mTvServerTip.setText(mServer.getServer_tip());
        }
        else
        {
            mOpenServerHeader.setVisibility(View.GONE);
        }
    }
}
