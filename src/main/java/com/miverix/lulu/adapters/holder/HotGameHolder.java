/*
 * Builds and updates one game row for the hot-games list. Construction inflates item_hot_game_new,
 * and displayContent pulls state from the download manager and the installed-app list, then binds
 * texts, icon, progress bar and button. The button acts on mDownloadState as it stands when
 * tapped, and a long press opens a dialog for delete, reinstall and redownload, each of which
 * refreshes the adapter. setData rebinds the same views to another game, and getRootView hands the
 * row to the adapter.
 */
package com.miverix.lulu.adapters.holder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.HotGameAdapter;
import com.miverix.lulu.control.DownloadManager;
import com.miverix.lulu.control.LocalAppInfoManager;
import com.miverix.lulu.entities.AppInfo;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.services.DownloadCoreService;
import com.miverix.lulu.ui.gamecenter.HotGameFragment;
import com.miverix.lulu.widget.NumberProgressBar;
import com.belvaro.lulu.widget.RoundImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 汇集各种游戏下载状态及界面
 */
public class HotGameHolder {
	private Context mContext;
	/**
	 * Listeners read this field at the moment they fire, so once setData swaps it they operate on
	 * the new game.
	 */
	private GameInfo mGame;

	private TextView mName, mDesc, mSize, mType, mDownCount;
	private Button mOperate;
	private RoundImageView mIcon;

	private BitmapUtils mBitmapUtils;
	private HotGameAdapter mAdapter;
	private NumberProgressBar mNumberbar;
	private DecimalFormat mFormat;// 格式化类

	private int mOldProgress;

	private View mItem;

	public HotGameHolder(Context ctx, GameInfo item, HotGameAdapter adapter) {
		super();
		mContext = ctx;
		mGame = item;
		mAdapter = adapter;
		// A null context or game skips inflation, leaving mItem null; getRootView then returns
		// null and setData cannot bind.
		if (mContext == null || mGame == null) {
			return;
		}
		initView();
		displayContent();

	}

	private void initView() {
		mItem = View.inflate(mContext, R.layout.item_hot_game_new, null);
		mName = (TextView) mItem.findViewById(R.id.hot_game_tv_game_name);
		mDesc = (TextView) mItem.findViewById(R.id.hot_game_tv_game_dec);
		mSize = (TextView) mItem.findViewById(R.id.hot_game_tv_game_size);
		mType = (TextView) mItem.findViewById(R.id.hot_game_tv_game_type);
		mOperate = (Button) mItem.findViewById(R.id.hot_game_tv_game_start);
		mDownCount = (TextView) mItem.findViewById(R.id.hot_game_game_down_count);
		mIcon = (RoundImageView) mItem.findViewById(R.id.hot_game_detail_game_icon);
		mNumberbar = (NumberProgressBar) mItem.findViewById(R.id.numberbar);
		// The "#" pattern drops all fraction digits, which is how updateProgressCompat gets
		// whole-number sizes.
		mFormat = new DecimalFormat("#");
		mBitmapUtils = new BitmapUtils(mContext);

	}

	private void displayContent() {
		// 两个downlist的列表，gamelist里面的游戏状态可以通过downloadManger管理器给出，后面的操作就在gamelist 的list列表里去获取状态
		List<GameInfo> gameList = DownloadManager.getDownloadMgrInstance(mContext).getGameList();
		// Takes state, sizes and file path from every download entry whose app name matches; with
		// duplicates the last entry in the list decides.
		for (GameInfo gameInfo : gameList) {
			if (gameInfo.mAppName.equals(mGame.mAppName)) {
				mGame.mDownloadState = gameInfo.mDownloadState;
				mGame.mDownloadStateDes = gameInfo.mDownloadStateDes;
				mGame.mCurrentSize = gameInfo.mCurrentSize;
				mGame.mTotalSize = gameInfo.mTotalSize;
				mGame.mFilePath = gameInfo.mFilePath;
			}
		}
		List<AppInfo> appList = LocalAppInfoManager.getLocalAppMgrInstance(mContext).getAllData();

		// 已安装的应用
		for (AppInfo appInfo : appList) {
			// This check follows the download merge, so an installed game is forced to state 6
			// regardless of its download entry.
			if (appInfo.getName().equals(mGame.mAppName)) {
				mGame.mDownloadState = 6;
			}
		}

		// Setting a listener replaces the previous one, so rebinding through setData does not
		// stack handlers.
		mItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				HotGameFragment.startGameItemDeatil(mContext, mGame);
			}
		});

		mItem.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			@SuppressLint("NewApi")
			public boolean onLongClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
						Build.VERSION.SDK_INT >= 11 ? AlertDialog.THEME_HOLO_LIGHT : 0);
				builder.setTitle(mGame.mAppName);
				// All three dialog choices ask the adapter to redraw afterwards, so the list picks
				// up the changed state.
				builder.setNeutralButton("删除下载", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						DownloadManager.getDownloadMgrInstance(mContext).removeDownload(mGame);
						mAdapter.notifyDataSetChanged();
					}
				});
				builder.setPositiveButton("重新安装", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						LocalAppInfoManager.getLocalAppMgrInstance(mContext).installApk(mGame);
						mAdapter.notifyDataSetChanged();
					}
				});
				builder.setNegativeButton("重新下载", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						DownloadManager.getDownloadMgrInstance(mContext).resetDownload(mGame);
						mAdapter.notifyDataSetChanged();
					}
				});
				builder.show();
				// Returning true consumes the long press, so the normal click does not fire on
				// release.
				return true;
			}
		});
		mName.setText(mGame.mAppName);
		mDesc.setText(mGame.mDesc);
		mType.setText(mGame.mType);
		// An empty size is shown as 0M; any other value gets an M suffix, so "12" becomes 12M.
		mSize.setText(TextUtils.isEmpty(mGame.mSize) ? "0M" : mGame.mSize + "M");
		mDownCount.setText(mGame.mDownCount);
		// An empty icon address or the literal "0" shows the default avatar; anything else is
		// loaded by BitmapUtils.
		if (TextUtils.isEmpty(mGame.mIcoUrl) || mGame.mIcoUrl.equals("0")) {
			mIcon.setImageResource(R.drawable.guild_default_avatar);
		} else {
			mBitmapUtils.display(mIcon, mGame.mIcoUrl);
		}
		updateProgressCompat();
		updateButton();
		mOperate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				switch (mGame.mDownloadState) {
				// States -1 and 4 start DownloadCoreService before the manager call; states with
				// no case, such as 1, fall to default and do nothing.
				case -1:
					// 开始下载
					DownloadCoreService.startDownService(mContext);
					DownloadManager.getDownloadMgrInstance(mContext).addNewDownload(mGame);
					break;
				case 0:
					Toast.makeText(mContext, "已经在队列中,可重新下载", Toast.LENGTH_SHORT).show();
					break;
				case 2:
					// 暂停下载
					DownloadManager.getDownloadMgrInstance(mContext).stopDownload(mGame);
					break;
				// Here error code 416 leads to installApk, and any other code to resetDownload.
				case 3:
					// 下载出错 重新安装或重新下载
					if (mGame.mErrorCode == 416) {
						// 重新安装
						LocalAppInfoManager.getLocalAppMgrInstance(mContext).installApk(mGame);
					} else {
						// 重新下载
						DownloadManager.getDownloadMgrInstance(mContext).resetDownload(mGame);
					}
					break;
				case 4:
					// "继续下载"
					DownloadCoreService.startDownService(mContext);
					DownloadManager.getDownloadMgrInstance(mContext).resumeDownload(mGame);
					break;
				case 5:
					// "安装"
					LocalAppInfoManager.getLocalAppMgrInstance(mContext).installApk(mGame);
					break;
				case 6:
					// "打开",
					LocalAppInfoManager.getLocalAppMgrInstance(mContext).startApp(mGame);
					break;
				default:
					break;
				}
			}
		});
	}

	private void updateButton() {
		mOperate.setText(DownloadManager.getStateDesByState(mGame));
	}

	@SuppressLint("NewApi")
	private void updateProgressCompat() {
		// Sizes are rounded to whole numbers and parsed back as int; a value above the int range
		// makes Integer.valueOf throw.
		int max = Integer.valueOf(mFormat.format(mGame.mTotalSize));
		int val = Integer.valueOf(mFormat.format(mGame.mCurrentSize));
		mNumberbar.setMax(max);
		mNumberbar.setProgress(val);
		// For max 2048 the bar is visible at progress 1 through 2047 and gone at 0 and at 2048.
		if ((val != 0 && val != max)) {
			mNumberbar.setVisibility(View.VISIBLE); // 进度在0与max之间时，显示进度条
		} else {
			mNumberbar.setVisibility(View.GONE);
		}

	}

	/**
	 * Reuses the inflated views for another game and reruns the full merge and binding.
	 */
	public void setData(GameInfo game) {
		mGame = game;
		displayContent();
	}

	public View getRootView() {
		return mItem;
	}

	public GameInfo getData() {
		return mGame;
	}

}
