/*
 * Runs the app's game downloads from a lazily created singleton. It keeps a list of GameInfo
 * records in memory and mirrors that list into a SQLite file on external storage. Callers start,
 * resume, stop, remove or reset downloads, either by list index or by object. Each start builds an
 * xUtils HttpUtils download, stores the returned handler on the GameInfo, and binds a
 * ManagerCallBack that updates the record's state, sizes and description as the transfer runs. The
 * callback pushes each update to registered Observers and saves it to the database. After a
 * success, a delayed handler message checks whether anything is still loading and, if nothing is,
 * stops DownloadCoreService.
 */
package com.miverix.lulu.control;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.services.DownloadCoreService;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class DownloadManager extends Observable {

	/**
	 * These codes are stored in GameInfo.mDownloadState. The same field also receives
	 * handler.getState().value(), so codes 0 to 5 must line up with the HTTP handler's own state
	 * values.
	 */
	public static final int STATE_FAILURE = 3;
	public static final int STATE_LOADING = 2;
	public static final int STATE_WAITING = 0;

	public static final int STATE_STARTED = 1;
	public static final int STATE_CANCELLED = 4;
	public static final int STATE_SUCCESS = 5;
	public static final int STATE_NONE = -1;

	/**
	 * 自定义的文件已存在
	 */
	public static final int STATE_EXIST = 6;

	/**
	 * 最大同时下载数量
	 */
	private static final int MAXCOUNT = 2;

	/**
	 * In-memory list of every tracked download, loaded from the database at construction.
	 * addNewDownload and removeDownload keep it in step with the database, and the index-based
	 * overloads use indexes into this list.
	 */
	private List<GameInfo> downedGameList;
	private Context mContext;
	private DbUtils db;
	/**
	 * Formats megabyte sizes to at most two decimals. The US symbols keep the decimal separator a
	 * dot, so Float.valueOf can parse the formatted text.
	 */
	private static DecimalFormat format;

	private static DownloadManager instance;

	// 下载中的对象
	private GameInfo mGameInfo;

	private Handler handler;

	public void setDowningObject(GameInfo gameInfo) {
		this.mGameInfo = gameInfo;
	}

	public GameInfo getDowningObject() {
		return mGameInfo;
	}

	/**
	 * The Context passed by the first caller is kept for the life of the singleton; contexts
	 * passed on later calls are ignored.
	 */
	public static DownloadManager getDownloadMgrInstance(Context ctx) {
		if (instance == null) {
			synchronized (DownloadManager.class) {
				if (instance == null) {
					instance = new DownloadManager(ctx);
				}
			}
		}
		return instance;
	}

	private DownloadManager(Context ctx) {
		mContext = ctx;
		format = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		// The database file sits in the external storage root and has the same name
		// LocalAppInfoManager opens.
		db = DbUtils.create(mContext, Environment.getExternalStorageDirectory()
				.getAbsolutePath(), "lululastGameList.db");
		try {
			// If loading fails, the list stays null and is replaced by an empty one just below, so
			// callers always get a list.
			downedGameList = db.findAll(Selector.from(GameInfo.class));
		} catch (DbException e) {
			LogUtils.e(">>>" + e.getMessage(), e);
		}
		if (downedGameList == null) {
			downedGameList = new ArrayList<GameInfo>();
		}

		// This Handler is bound to the constructing thread's Looper. Each message counts only
		// STATE_LOADING entries, unlike isDownLoading, which also counts waiting ones, and stops
		// the download service when the count is zero.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				List<GameInfo> gameList = getGameList();
				int downingCount = 0;
				for (GameInfo gameInfo : gameList) {
					if (gameInfo.mDownloadState == STATE_LOADING) {
						downingCount++;
					} else {
						downingCount += 0;
					}
				}
				if (downingCount == 0) {
					DownloadCoreService.stopDownService(mContext);
				}
			};
		};
	}

	public List<GameInfo> getGameList() {
		return downedGameList;
	}

	public int getGameListCount() {
		return downedGameList.size();
	}

	/**
	 * Returns true when at least one entry is loading or waiting. For example, states [5, 0] give
	 * true and states [4, 5] give false.
	 */
	public boolean isDownLoading() {
		List<GameInfo> gameList = getGameList();
		int downingCount = 0;
		for (GameInfo gameInfo : gameList) {
			if (gameInfo.mDownloadState == STATE_LOADING
					|| gameInfo.mDownloadState == STATE_WAITING) {
				downingCount++;
			}
		}
		if (downingCount == 0) {
			return false;
		} else {
			return true;
		}
	}

	public GameInfo getGameInfo(int index) {
		return downedGameList.get(index);
	}

	public void registerObserver(Observer ob) {
		super.addObserver(ob);
	}

	public void unRegisterObserver(Observer ob) {
		super.deleteObserver(ob);
	}

	/**
	 * setChanged must come first, because Observable.notifyObservers does nothing while the
	 * changed flag is clear. The GameInfo reaches each observer as the update argument.
	 */
	public void notifyDownloadChange(GameInfo data) {
		super.setChanged();
		super.notifyObservers(data);
	}

	/**
	 * Copies only the catalogue fields into a fresh GameInfo, so the caller's object never gets a
	 * handler, state or id. The APK path is the app name plus .apk under /lulu/ on external
	 * storage.
	 */
	public void addNewDownload(GameInfo Info) {
		try {
			HttpUtils http = new HttpUtils();
			http.configRequestThreadPoolSize(MAXCOUNT);
			GameInfo gameInfo = new GameInfo();
			gameInfo.mDesc = Info.mDesc;
			gameInfo.mIcoUrl = Info.mIcoUrl;
			gameInfo.mType = Info.mType;
			gameInfo.mSize = Info.mSize;
			gameInfo.mUrl = Info.mUrl;
			gameInfo.mAppName = Info.mAppName;
			gameInfo.mServerNum = Info.mServerNum;
			gameInfo.mTime = Info.mTime;
			gameInfo.mGoodCount = Info.mGoodCount;
			gameInfo.mFilePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/lulu/"
					+ gameInfo.mAppName
					+ ".apk";
			// If the app name would put the file outside /lulu/, for example a name containing
			// "../", the method returns before any download, save or list change.
			File baseDir = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/lulu/");
			if (!isInsideDirectory(baseDir, new File(gameInfo.mFilePath))) {
				LogUtils.e(">>>invalid download file name: " + gameInfo.mAppName);
				return;
			}
			// The flags ask xUtils to continue an existing partial file and to keep the given
			// target name rather than renaming it from the response.
			HttpHandler<File> handler = http.download(gameInfo.mUrl,
					gameInfo.mFilePath, true, false, new ManagerCallBack(
							gameInfo));
			gameInfo.handler = handler;
			// The handler's initial state is copied into the record. Only a waiting download is
			// announced here; ManagerCallBack announces the later states.
			gameInfo.mDownloadState = handler.getState().value();
			if (gameInfo.mDownloadState == STATE_WAITING) {
				DownloadManager.this.notifyDownloadChange(gameInfo);
			}
			// saveBindingId inserts the row and writes the generated id back into gameInfo, so
			// later saveOrUpdate calls update that same row.
			boolean result = db.saveBindingId(gameInfo);
			Log.d("TAG", "SAVE Result :" + result);
			downedGameList.add(gameInfo);
		} catch (DbException e) {
			LogUtils.e(">>>" + e.getMessage(), e);
		}
	}

	/**
	 * Compares canonical paths, so ".." segments and symlinks are resolved first. Appending the
	 * separator stops a sibling such as /lulu2/a.apk from matching /lulu, and the base directory
	 * itself never counts as inside. An IOException counts as outside.
	 */
	private static boolean isInsideDirectory(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			return filePath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * An index out of range throws IndexOutOfBoundsException, as it does in the other index-based
	 * overloads.
	 */
	public void resumeDownload(int index) {
		GameInfo gameInfo = downedGameList.get(index);

		resumeDownload(gameInfo);
	}

	/**
	 * Starts a new transfer for an existing record using its stored URL and file path, so the
	 * partial file is continued. The record keeps its row and list position instead of being added
	 * again.
	 */
	public void resumeDownload(GameInfo gameInfo) {
		try {
			HttpUtils http = new HttpUtils();
			http.configRequestThreadPoolSize(MAXCOUNT);
			HttpHandler<File> handler = http.download(gameInfo.mUrl,
					gameInfo.mFilePath, true, false, new ManagerCallBack(
							gameInfo));
			gameInfo.handler = handler;
			gameInfo.mDownloadState = handler.getState().value();
			if (gameInfo.mDownloadState == STATE_WAITING) {
				DownloadManager.this.notifyDownloadChange(gameInfo);
			}
			db.saveOrUpdate(gameInfo);
		} catch (DbException e) {
			LogUtils.e(">>>" + e.getMessage(), e);
		}
	}

	public void removeDownload(int index) {
		GameInfo gameInfo = downedGameList.get(index);
		removeDownload(gameInfo);
	}

	/**
	 * Cancels a live transfer, then removes the record from the list and the database and deletes
	 * the APK file. The result of File.delete is not checked.
	 */
	public void removeDownload(GameInfo gameInfo) {
		try {
			HttpHandler<File> handler = gameInfo.handler;
			if (handler != null && !handler.isCancelled()) {
				handler.cancel();
			}
			downedGameList.remove(gameInfo);
			db.delete(gameInfo);
			if (!TextUtils.isEmpty(gameInfo.mFilePath)) {
				File f = new File(gameInfo.mFilePath);
				f.delete();
			}
		} catch (DbException e) {
			LogUtils.e(">>>" + e.getMessage(), e);
		}
	}

	public void stopDownload(int index) {
		GameInfo gameInfo = downedGameList.get(index);
		stopDownload(gameInfo);
	}

	/**
	 * A live handler is cancelled and its callback sets CANCELLED. With no live handler, the state
	 * is set here directly. In both cases the record is saved.
	 */
	public void stopDownload(GameInfo info) {
		try {
			HttpHandler<File> handler = info.handler;
			if (handler != null && !handler.isCancelled()) {
				handler.cancel();
			} else {
				info.mDownloadState = STATE_CANCELLED;
			}
			db.saveOrUpdate(info);
		} catch (DbException e) {
			LogUtils.e(">>>" + e.getMessage(), e);
		}
	}

	/**
	 * Applies the same cancel-or-mark rule to every entry, then saves the whole list in one call.
	 */
	public void stopAllDownload() {
		try {
			for (GameInfo gameInfo : downedGameList) {
				HttpHandler<File> handler = gameInfo.handler;
				if (handler != null && !handler.isCancelled()) {
					handler.cancel();
				} else {
					gameInfo.mDownloadState = STATE_CANCELLED;
				}
			}
			db.saveOrUpdateAll(downedGameList);
		} catch (DbException e) {
			LogUtils.e(">>>" + e.getMessage(), e);
		}
	}

	/**
	 * Drops the record and its file, then starts over from the record's catalogue fields, which
	 * yields a new row and a new entry at the end of the list.
	 */
	public void resetDownload(GameInfo info) {
		removeDownload(info);
		addNewDownload(info);
	}

	/**
	 * Copies each live handler's current state into its record before saving all records. Records
	 * without a handler keep the state they already hold.
	 */
	public void backupDownloadInfoList() {
		try {
			for (GameInfo gameInfo : downedGameList) {
				HttpHandler<File> handler = gameInfo.handler;
				if (handler != null) {
					gameInfo.mDownloadState = handler.getState().value();
				}
			}
			db.saveOrUpdateAll(downedGameList);
		} catch (DbException e) {
			LogUtils.e(">>>" + e.getMessage(), e);
		}
	}

	/**
	 * Returns the action label for a state. Any state not listed, including STATE_NONE, keeps the
	 * default label.
	 */
	public static String getStateDesByState(GameInfo info) {
		String stateDes = "下载";
		switch (info.mDownloadState) {
		case STATE_CANCELLED:
			stateDes = "恢复";
			break;
		case STATE_FAILURE:
			// Error code 416 (HTTP Range Not Satisfiable, which a resume request can receive) gets
			// the same label as STATE_SUCCESS.
			if (info.mErrorCode == 416) {
				stateDes = "安装";
			} else {
				stateDes = "重载";
			}
			break;
		case STATE_STARTED:
			stateDes = "暂停";
			break;
		case STATE_SUCCESS:
			stateDes = "安装";
			break;
		case STATE_WAITING:
			stateDes = "等待";
			break;
		case STATE_EXIST:
			stateDes = "启动";
			break;
		case STATE_LOADING:
			stateDes = "暂停";
			break;
		}
		return stateDes;
	}

	/**
	 * Each download gets one callback tied to its GameInfo. Each event changes and announces that
	 * record only when it has a handler, but saves the record either way.
	 */
	private class ManagerCallBack extends RequestCallBack<File> {

		private GameInfo mInfo;

		public ManagerCallBack(GameInfo gameInfo) {
			mInfo = gameInfo;
		}

		@Override
		public void onStart() {
			HttpHandler<File> handler = mInfo.handler;
			if (handler != null) {
				mInfo.mDownloadState = STATE_STARTED;
				mInfo.mDownloadStateDes = "下载开始";
				DownloadManager.this.notifyDownloadChange(mInfo);
			}

			try {
				db.saveOrUpdate(mInfo);
			} catch (DbException e) {
				LogUtils.e(">>>" + e.getMessage(), e);
			}
		}

		@Override
		public void onCancelled() {
			HttpHandler<File> handler = mInfo.handler;
			if (handler != null) {
				mInfo.mDownloadState = STATE_CANCELLED;
				mInfo.mDownloadStateDes = "暂停下载";
				DownloadManager.this.notifyDownloadChange(mInfo);
			}
			try {
				db.saveOrUpdate(mInfo);
			} catch (DbException e) {
				LogUtils.e(">>>" + e.getMessage(), e);
			}
		}

		/**
		 * Runs on every progress tick, so the record is saved on each tick.
		 */
		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			HttpHandler<File> handler = mInfo.handler;
			if (handler != null) {
				mInfo.mDownloadState = STATE_LOADING;
				// Byte counts become megabytes rounded to two decimals. For example, 5,767,168
				// bytes gives "5.5" and 10,485,760 bytes gives "10", which is stored as 10.0.
				mInfo.mCurrentSize = Float
						.valueOf(format.format(current / 1024f / 1024f));
				mInfo.mTotalSize = Float.valueOf(format
						.format(total / 1024f / 1024f));
				mInfo.mDownloadStateDes = "下载中...";

				DownloadManager.this.notifyDownloadChange(mInfo);
			}
			try {
				db.saveOrUpdate(mInfo);
			} catch (DbException e) {
				LogUtils.e(">>>" + e.getMessage(), e);
			}

		}

		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {
			HttpHandler<File> handler = mInfo.handler;
			if (handler != null) {
				mInfo.mDownloadState = STATE_SUCCESS;
				mInfo.mDownloadStateDes = "下载完成:"
						+ responseInfo.result.getAbsolutePath();

				DownloadManager.this.notifyDownloadChange(mInfo);
				// Schedules a check ten seconds later on the manager's handler, which stops the
				// service if no entry is loading by then.
				DownloadManager.this.handler.sendEmptyMessageDelayed(0, 10000);
			}
			try {
				db.saveOrUpdate(mInfo);
			} catch (DbException e) {
				LogUtils.e(">>>" + e.getMessage(), e);
			}
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			HttpHandler<File> handler = mInfo.handler;
			if (handler != null) {
				// The exception code is kept so that getStateDesByState can treat 416 separately.
				mInfo.mErrorCode = error.getExceptionCode();
				mInfo.mDownloadState = STATE_FAILURE;
				mInfo.mDownloadStateDes = "下载出错:" + error.getMessage();
				DownloadManager.this.notifyDownloadChange(mInfo);
			}
			try {
				db.saveOrUpdate(mInfo);
			} catch (DbException e) {
				LogUtils.e(">>>" + e.getMessage(), e);
			}
		}
	}
}
