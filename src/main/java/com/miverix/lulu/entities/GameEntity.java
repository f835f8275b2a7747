/*
 * Maps one row of the ORMLite table local_game, with a generated _id key and one column per field,
 * holding a file's names, local and download URIs, sizes, status, game id, package and logo. Three
 * constructors fill it from different sources: a package and app name, a full field list, or a
 * DownloadManageActivity.DownloadEntity whose values are copied across. The empty constructor lets
 * ORMLite create instances when it reads rows back.
 */
package com.miverix.lulu.entities;

import android.provider.BaseColumns;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.ui.my.DownloadManageActivity;

@DatabaseTable(tableName="local_game")
public class GameEntity implements BaseColumns,INoProguard {

	/**
	 * ORMLite has the database assign this key when the row is created and writes it back into the
	 * object, so new entries need not set it.
	 */
	@DatabaseField(generatedId = true)
	private long _id;
    
	@DatabaseField(columnName="fileName")
	private String fileName;
	
	@DatabaseField(columnName="title")
	private String title;
	
	@DatabaseField(columnName="local_uri")
	private String local_uri;
	
	@DatabaseField(columnName="descript")
	private String descript;
	
	@DatabaseField(columnName="download_uri")
	private String download_uri;
	
	/**
	 * Sizes are floats, so progress such as currentSize / totalSize needs no cast; a totalSize of
	 * 0 gives an infinite or NaN ratio.
	 */
	@DatabaseField(columnName="totalSize")
	private float totalSize;
	
	@DatabaseField(columnName="currentSize")
	private float currentSize;

	/**
	 * Set to -1, the INSTALLED value, by the package-name constructor; the DownloadEntity
	 * constructor copies that entity's state into it instead.
	 */
	@DatabaseField(columnName="status")
	private int status;
	
	@DatabaseField(columnName="game_id")
	private String game_id;
	
	@DatabaseField(columnName="packageName")
	private String packageName;
	
	@DatabaseField(columnName="game_logo")
	private String game_logo;
	
	/**
	 * Filled only by the DownloadEntity constructor, from that entity's _id; the other
	 * constructors leave it 0.
	 */
	@DatabaseField(columnName="system_id")
	private long system_id;

	
	public long getSystem_id() {
		return system_id;
	}
	public void setSystem_id(long system_id) {
		this.system_id = system_id;
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getLocal_uri() {
		return local_uri;
	}
	public void setLocal_uri(String local_uri) {
		this.local_uri = local_uri;
	}
	public String getDescript() {
		return descript;
	}
	public void setDescript(String descript) {
		this.descript = descript;
	}
	public String getDownload_uri() {
		return download_uri;
	}
	public void setDownload_uri(String download_uri) {
		this.download_uri = download_uri;
	}
	public float getTotalSize() {
		return totalSize;
	}
	public void setTotalSize(float totalSize) {
		this.totalSize = totalSize;
	}
	public float getCurrentSize() {
		return currentSize;
	}
	public void setCurrentSize(float currentSize) {
		this.currentSize = currentSize;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getGame_id() {
		return game_id;
	}
	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getGame_logo() {
		return game_logo;
	}
	public void setGame_logo(String game_logo) {
		this.game_logo = game_logo;
	}
	/**
	 * Status value -1. The two-argument constructor writes the literal -1 rather than this
	 * constant, so the two must be changed together.
	 */
	public static final int INSTALLED = -1;
	
	public GameEntity(){
		
	}
	/**
	 * Describes a package by name only: packageName, title and status are set, status to -1, and
	 * every other field stays null or 0.
	 */
	public GameEntity(String _pkgName,String _appName){
		this.packageName = _pkgName;
		this.title = _appName;
		this.status = -1;
	}
	/**
	 * Sets every column field except _id and system_id, which stay 0 until the database or a
	 * setter fills them.
	 */
	public GameEntity(String _fileName,
                      String _title,
                      String _local_uri,
                      String _descript,
                      String _download_uri,
                      float _totalSize,
                      float _currentSize,
                      int _status,
                      String _game_id,
                      String _packageName,
                      String _game_logo)
	{
		this.fileName = _fileName;
		this.title = _title;
		this.local_uri = _local_uri;
		this.descript = _descript;
		this.download_uri = _download_uri;
		this.totalSize = _totalSize;
		this.currentSize = _currentSize;
		this.status = _status;
		this.game_id = _game_id;
		this.packageName = _packageName;
		this.game_logo = _game_logo;
	}
	/**
	 * Copies a download across: local_uri and download_uri both take getDownloadUri(), and
	 * game_logo takes getDescript(). title, descript, game_id and packageName stay null.
	 */
	public GameEntity(DownloadManageActivity.DownloadEntity entity){
		this.system_id=entity.get_id();
		this.fileName=entity.getFileName();
		this.local_uri=entity.getDownloadUri();
		this.game_logo=entity.getDescript();
		this.download_uri=entity.getDownloadUri();
		this.totalSize=entity.getTotalSize();
		this.currentSize=entity.getCurrentSize();
		this.status=entity.getState();
	}
	
}
