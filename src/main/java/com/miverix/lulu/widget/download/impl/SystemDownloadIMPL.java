/*
 * Subclass holding the platform DownloadManager service and a game-record DAO. Its private lookups
 * map local ids and server game ids to system download ids through GameEntityDao records.
 */
package com.miverix.lulu.widget.download.impl;

import android.content.Context;

import com.miverix.lulu.db.GameEntityDao;
import com.miverix.lulu.entities.GameEntity;
import com.miverix.lulu.widget.download.DownloadManager;

import java.util.Map;

/**
 * SystemDownloadIMPL
 * <p>
 * Android下载管理接口实现类
 * 
 */
public class SystemDownloadIMPL extends DownloadManager{
	
	/**
	 * Field initializers run after super(c) returns, so getContext already holds the constructor's
	 * context when the service and DAO are created.
	 */
	private android.app.DownloadManager mDownloadManager = 
			(android.app.DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
	private GameEntityDao entityDao = new GameEntityDao(getContext());

	public SystemDownloadIMPL(Context c) {
		super(c);
	}

	@Override
	public long getDownloadId(long id) {
		return 0;
	}

	@Override
	public long enqueue(String title, String url, String mimeType, String imgUrl) {
		return 0;
	}

	@Override
	public void removeFromqueue(long downloadId) {
		
	}
	
	/**以本地ID获取系统ID*/
	private long getSystemIdByLocalId(long id){
		// Ids below 1 return 0 without querying; for example, id 0 gives 0. Otherwise the record
		// found by queryBySystemId supplies its system id.
		return (null == entityDao || id < 1)? 0: entityDao.queryBySystemId(id).getSystem_id();
	}
	
	/**以服务器ID获取系统ID*/
	private long getSystemIdByGameId(long game_id){
		return (null == entityDao || game_id < 1)? 0: entityDao.queryByGameId(String.valueOf(game_id)).getSystem_id();
	}
	/**
	 * 查询下载状态
	 * 
	 * @param id
	 */
	public int queryStatus(long id) {
		return 0;
	}

	@SuppressWarnings("unused")
	public long getTotalByteSize(long id) {
		return 0;
	}
	
	/**
	 * 查询当前下载
	 */
	@SuppressWarnings("unused")
	public long getCurrentByteSize(long id) {
		id = getSystemIdByLocalId(id);
		return 0;
	}
	
	private android.app.DownloadManager.Request getDefaultRequest(long id){
		return null;
	}
	
	
	private android.app.DownloadManager.Query getDefaultQuery(long[] ids){
		android.app.DownloadManager.Query query = new android.app.DownloadManager.Query();
		query.setFilterById(ids);
		return null;
	}
	
	/**Key 为系统ID,Value为当前系统ID对应在数据库中的记录GameEntity对象*/
	private Map<Long, GameEntity> initMap(){return null;}
	
	/**查询下载数据库*/
	public GameEntity getGameEntityByGameId(String game_id) throws IllegalArgumentException{
		// A game_id of "0" is rejected with IllegalArgumentException before any query is made.
		if(null == entityDao || game_id.equals("0"))
			throw new IllegalArgumentException("Argument error!");
		return entityDao.queryByGameId(game_id);
	}

}
