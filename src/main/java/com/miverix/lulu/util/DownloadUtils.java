/*
 * Helps with game downloads by pairing the app's stored game records with the system
 * DownloadManager. The constructor opens the game DAO, looks up the download service and keeps a
 * copy of every stored game record. Lookups by game id go back to the DAO on each call, and
 * openFile hands a downloaded package to the system installer.
 */
package com.miverix.lulu.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.db.GameEntityDao;
import com.miverix.lulu.entities.GameEntity;

import java.util.ArrayList;
import java.util.List;

public class DownloadUtils {
    private List<GameEntity> mGameList;
    private GameEntityDao gameEntityDao;
    private DownloadManager mDownloadManager;

    public DownloadUtils(Context context) {
        gameEntityDao = new GameEntityDao(context);
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        init();
    }

    private void init() {
        // Copies the DAO result into a new list, so later changes to this list do not touch the
        // list the DAO returned.
        mGameList = new ArrayList<GameEntity>(gameEntityDao.queryAllList());
    }

    private List<GameEntity> getAllLocalGameEntity() {
        return gameEntityDao.queryAllList();
    }

    /**
     * Starts the activity through the application context rather than an Activity, which is why
     * the new-task flag below is needed.
     */
    public void openFile(Uri uri) {
        Intent intent = new Intent();
        // 非Activity中要加flag,
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The package-archive MIME type makes the system route this view request to the package
        // installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        LuluApplication.getInstance().startActivity(intent);
    }

    /**
     * Returns the system download id stored with the game record, or -1 when no record exists for
     * that game id.
     */
    public long getDownloadId(String game_id){
        GameEntity tempGame = gameEntityDao.queryByGameId(game_id);
        if(tempGame == null){
            return -1;
        }else{
            return tempGame.getSystem_id();
        }
    }

    public int getState(String gmae_id){
        return 0;
    }

}
