/*
 * Holds shared configuration for the IM client: server hosts and ports, session data, tenant id,
 * local storage directories and file-store URLs. init(Context) must run first, because it stores
 * the application context that storage-path and package-name lookups need and it creates the temp,
 * cache and database directories under the storage root. Directory paths and the transfer base are
 * static and so shared by every instance, while the other settings live on the getInstance
 * singleton.
 */
package com.yl.imsdk.client.config;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class IMConfig {
	
	public static final String DATA_PATH_PRE = "/Android/data/";
	private static IMConfig mInstance = null;

	private long uid;
	private static Context appContext;
	
	private String authTokenHost = "203.0.113.20" ;
	private int authTokenPort = 1018;
	private String accessImHost;
	private int accessImPort ;
	private String session = "";
	private String nonce ="";
	private long pointId ;
	public int tenant_id = 20000;
	
	public static File storageDir = null;
	public static File databasePath = null;
	public File tempPath = null;
	public File cachePath = null;
	private static String fileRecvTempPath; // 临时文件保存地址
	private static String transferUrl = "http://203.0.113.10/store/api";

	public static synchronized IMConfig getInstance(){
		if(mInstance == null){
			mInstance = new IMConfig();
		}
		return mInstance;
	}
	
	public void setUid(long uid){
		this.uid = uid;
	}
	
	public long getUid(){
		return this.uid;
	}
	
	public static File getStorageDir(){
		File _storaDir = null;
		// The external storage root is returned whenever it exists and is never cached. Only when
		// it is absent is the app files directory stored and reused, and that fallback needs
		// appContext, so init must have set it.
		if(storageDir == null){
			_storaDir = Environment.getExternalStorageDirectory();
			// the external storage is returned without being cached
			if (_storaDir.exists()) {
				return _storaDir;
			}
			storageDir = appContext.getFilesDir();
		}
		_storaDir = storageDir;
		
		return _storaDir;
	}
	
	public static File getDatabasePath(){
		return databasePath;
	}
	
	public File getTempPath() {
		return tempPath;
	}

	public File getCachePath() {
		return cachePath;
	}
	
	public void init(Context context){
		appContext = context;
		
		// Paths take the form <storage root>/Android/data/<package>/temp/, with cache/ and
		// imDbData/ beside it.
		File tempDir = generateTempPath();
		if (!tempDir.exists()) {
		    tempDir.mkdirs();
		}
		this.tempPath = tempDir;
		
		File cacheDir = generateCachePath();
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		this.cachePath = cacheDir;
		
		File databaseDir = generateDataBasePath();
		if (!databaseDir.exists()) {
			// mkdir creates only the last level. The package directory above it already exists
			// from the mkdirs calls for temp and cache, so this order matters.
			databaseDir.mkdir();
		}
		
		databasePath = databaseDir;
		
		// The static receive temp path is set to the absolute path of the temp directory created
		// above.
		this.setFileRecvTempPath(this.getTempPath().getAbsolutePath());
	}
	
	private File generateTempPath(){
		String dataPath = getDataPathPre();
		dataPath += "temp" + File.separator;
		return new File(getStorageDir(), dataPath);
	}
	
	private File generateCachePath() {
		String dataPath = getDataPathPre();
		dataPath += "cache" + File.separator;
		return new File( getStorageDir(), dataPath);
	}
	
	private File generateDataBasePath() {
		String dataPath = this.getDatabsasePathPre();
		dataPath += "imDbData" + File.separator;
		return new File( getStorageDir(), dataPath);
	}
	
	private String getDatabsasePathPre() {
		// Produces the same text as getDataPathPre, and both need appContext to be set.
		final String packageName = appContext.getPackageName();
		return DATA_PATH_PRE + packageName + File.separator;
	}
	
	public static String getDataPathPre() {
		return DATA_PATH_PRE + appContext.getPackageName() + File.separator;
	}

	/**
	 * The system properties "im.auth.host" and "im.auth.port", when set, take the place of the
	 * configured auth server (runs and tests point them at a local server).
	 */
	public String getAuthTokenHost() {
		return System.getProperty("im.auth.host", authTokenHost);
	}

	public void setAuthTokenHost(String authTokenHost) {
		this.authTokenHost = authTokenHost;
	}

	public int getAuthTokenPort() {
		// Integer.getInteger falls back to the field when the property is absent or is not a valid
		// integer.
		return Integer.getInteger("im.auth.port", authTokenPort);
	}

	public void setAuthTokenPort(int authTokenPort) {
		this.authTokenPort = authTokenPort;
	}

	public String getAccessImHost() {
		return accessImHost;
	}

	public void setAccessImHost(String accessImHost) {
		this.accessImHost = accessImHost;
	}

	public int getAccessImPort() {
		return accessImPort;
	}

	public void setAccessImPort(int accessImPort) {
		this.accessImPort = accessImPort;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}
	
	public long getPointId() {
		return pointId;
	}

	public void setPointId(long pointId) {
		this.pointId = pointId;
	}
	

	public static String getFileRecvTempPath() {
		return fileRecvTempPath;
	}

	public void setFileRecvTempPath(String fileRecvTempPath) {
		// A static field is written through an instance setter, so the value is shared across all
		// IMConfig objects.
		IMConfig.fileRecvTempPath = fileRecvTempPath;
	}
	
	public void setTransferUrl(String transferUrl) {
		IMConfig.transferUrl = transferUrl;
	}
	
	public int getTenantId(){
		return tenant_id;
	}
	
	public void setTenantId(int tenantId){
		this.tenant_id = tenantId;
	}

	/**
	 * The file store's base URL: the system property "im.transfer.url" when set (runs and tests
	 * point it at a local store), else the one set by setTransferUrl. The URLs below are derived
	 * from it on every call, so a base set after class load is used.
	 */
	private static String getTransferUrl() {
		return System.getProperty("im.transfer.url", transferUrl);
	}

	public String getThumbImageUrl(){
		return getTransferUrl() + "/thumbnail/";
	}
	
	public static String getFullTransferUrl() {
		return getTransferUrl() + "/file/";  // 文件上传下载
	}
	public static String getUploadImageUrl() {
		return getTransferUrl() + "/picture/";
	}

	public String getImageThumbUrl(){
		return getTransferUrl() + "/thumbnail/";
	}
	
	public static String getImageSrcUrl(){
		return getTransferUrl() + "/picture/";
	}
	
	public Context getAppContext() {
		return appContext;
	}
}
