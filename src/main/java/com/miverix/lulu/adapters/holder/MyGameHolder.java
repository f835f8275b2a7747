/*
 * Builds and fills one list row for a game in the user's game list. The constructor inflates the
 * row and binds it once, and setData rebinds the same views to another GameInfo. Each bind first
 * copies live download progress from DownloadManager and the installed flag from
 * LocalAppInfoManager into the GameInfo itself. It then sets the texts, icon, progress bar and
 * action button from those merged fields. A row click opens the detail screen, a long click offers
 * delete, reinstall and redownload, and what the action button does depends on mDownloadState at
 * the moment of the click.
 */
package com.miverix.lulu.adapters.holder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyGameAdapter;
import com.miverix.lulu.control.DownloadManager;
import com.miverix.lulu.control.LocalAppInfoManager;
import com.miverix.lulu.entities.AppInfo;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.services.DownloadCoreService;
import com.miverix.lulu.ui.gamecenter.MyGameFragment;
import com.miverix.lulu.widget.NumberProgressBar;
import com.belvaro.lulu.widget.RoundImageView;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

public class MyGameHolder
{
    private Context mContext;
    
    private View mItem;
    
    private TextView mDesc;
    
    private TextView mName;
    
    private TextView mSize;
    
    private TextView mType;
    
    private TextView mGoodCount;
    
    private TextView mOperate;
    
    private BitmapUtils mBitmapUtils;
    
    private RoundImageView mIcon;
    
    private NumberProgressBar mNumberbar;
    
    private DecimalFormat mFormat;
    
    private GameInfo mGame;
    
    /**
     * Lookup table for numeric mType values: "1" maps to the second entry, and index 0 is an empty
     * label, so a type of "0" shows no text.
     */
    private String[] gameType = new String[] { "", "角色", "休闲", "竞速", "策略", "音乐", "射击", "模拟", "其它" };
    
    /**
     * Used only to refresh the list after a dialog action removes or resets a download.
     */
    private MyGameAdapter mAdapter;
    
    /**
     * If ctx or item is null the views are never inflated, so getRootView returns null and no
     * listener is set.
     */
    public MyGameHolder(Context ctx, GameInfo item, MyGameAdapter adapter)
    {
        mContext = ctx;
        mGame = item;
        mAdapter = adapter;
        if (mContext == null || mGame == null)
            return;
        initView();
        displayContent();
    }
    
    private void initView()
    {
        mItem = View.inflate(mContext, R.layout.item_my_game, null);
        mName = (TextView) mItem.findViewById(R.id.my_game_tv_game_name);
        mDesc = (TextView) mItem.findViewById(R.id.game_detail_tv_game_dec);
        mSize = (TextView) mItem.findViewById(R.id.my_game_tv_game_size);
        mType = (TextView) mItem.findViewById(R.id.my_game_tv_game_type);
        mOperate = (TextView) mItem.findViewById(R.id.my_game_tv_game_start);
        mGoodCount = (TextView) mItem.findViewById(R.id.game_detail_game_good_count);
        mIcon = (RoundImageView) mItem.findViewById(R.id.game_detail_game_icon);
        mNumberbar = (NumberProgressBar) mItem.findViewById(R.id.numberbar);
        // The "#" pattern formats a size as a whole number with no grouping, so
        // updateProgressCompat can parse it back with Integer.valueOf.
        mFormat = new DecimalFormat("#");
        mBitmapUtils = new BitmapUtils(mContext);
    }
    
    private void displayContent()
    {
        // Matches by app name and copies the state, sizes and file path into mGame; if several
        // entries share the name, the last one in the list wins.
        for(GameInfo gameInfo : DownloadManager.getDownloadMgrInstance(mContext).getGameList()){
		    if (gameInfo.mAppName.equals(mGame.mAppName)) {
		        mGame.mDownloadState = gameInfo.mDownloadState;
		        mGame.mDownloadStateDes = gameInfo.mDownloadStateDes;
		        mGame.mCurrentSize = gameInfo.mCurrentSize;
		        mGame.mTotalSize = gameInfo.mTotalSize;
		        mGame.mFilePath = gameInfo.mFilePath;
		    }
        }
        
        // 已安装到本机
        for(AppInfo appInfo : LocalAppInfoManager.getLocalAppMgrInstance(mContext).getAllData()){
        	if (appInfo.getName().equals(mGame.mAppName))
                mGame.mDownloadState = 6;
        }
        // Listeners are created on every bind and replace the previous ones; they read mGame when
        // they fire, so they act on the game set by the latest setData.
        mItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MyGameFragment.startGameItemDeatil(mContext, mGame);
            }
        });
        mItem.setOnLongClickListener(new View.OnLongClickListener()
        {
            @SuppressLint("NewApi")
            @Override
            public boolean onLongClick(View v)
            {
                // The holo light theme is requested on API 11 and above; 0 lets the builder use
                // the context's default theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, Build.VERSION.SDK_INT >= 11 ? AlertDialog.THEME_HOLO_LIGHT
                        : 0);
                builder.setTitle(mGame.mAppName);
                builder.setNeutralButton("删除下载", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        DownloadManager.getDownloadMgrInstance(mContext).removeDownload(mGame);
                        // Refreshes the list so that rows rebind against the updated download
                        // list.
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
                        mAdapter.notifyDataSetChanged();
                    }
                });
                builder.show();
                return true;
            }
            
        });
        
        mName.setText(mGame.mAppName);
        mDesc.setText(mGame.mDesc);
        // A numeric type indexes gameType, so "3" shows the fourth entry; any other text is shown
        // as it is.
        if(StringUtils.isNumeric(mGame.mType)){
        	mType.setText(gameType[Integer.parseInt(mGame.mType)]);
        }else{
        	mType.setText(mGame.mType);
        }
        // Shows " | 25M | " for an mSize of "25", and " | 0M | " when the size is missing.
        mSize.setText(TextUtils.isEmpty(mGame.mSize) ? " | 0M | " : " | " + mGame.mSize + "M | ");
        mGoodCount.setText(TextUtils.isEmpty(mGame.mGoodCount) ? "0]" : mGame.mGoodCount + "]");
        // An icon URL of "0" is treated like a missing one and gets the default avatar.
        if (TextUtils.isEmpty(mGame.mIcoUrl) || mGame.mIcoUrl.equals("0")) {
        	mIcon.setImageResource(R.drawable.guild_default_avatar);
        } else {
        	mBitmapUtils.display(mIcon, mGame.mIcoUrl);
        }
        
        // Progress and button text are set after the merge above, so they reflect the live
        // download state.
        updateProgressCompat();
        updateButton();
        mOperate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // State 1, or any value not listed here, does nothing; the download service is
                // started before a download is queued or resumed.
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
                        // With error code 416 the failed download goes to install instead of being
                        // reset, and the handler returns at once.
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
        // The label is looked up from the game's merged download state.
        mOperate.setText(DownloadManager.getStateDesByState(mGame));
    }
    
    /**
     * Both sizes are rounded to whole numbers before parsing. For example, a total of 2048.6 and a
     * current size of 1024.2 give max 2049 and progress 1024, so the bar is shown. The bar is
     * hidden when nothing has arrived yet or when progress equals max.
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
     * Rebinds this row's views to another game; the views exist only if the constructor got a
     * non-null context and game.
     */
    public void setData(GameInfo game)
    {
        this.mGame = game;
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
}
