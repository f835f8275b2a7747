/*
 * Process-wide client entry point: it holds the IMConfig given to init, builds file-store URLs
 * from it, hands downloads to the socket manager's file transfer manager, and keeps a set of
 * listeners. init must run before thumbnail URLs are built, because those read the instance
 * config, while original-image URLs come from static IMConfig methods.
 */
package com.yl.imsdk.client;

import android.util.Log;

import com.yl.imsdk.client.config.IMConfig;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.listener.YLNettytListener;
import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.client.transfer.TransferListener;
import com.yl.imsdk.common.entity.Multimedia;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class IMClient extends YLNettyListenerAdapter {

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built object to
	 * other threads.
	 */
	private static volatile IMClient instance ;
	private static String TAG = IMClient.class.getSimpleName();
	
	private IMConfig config;
	/**
	 * This is a copy-on-write set: iteration over getListeners works on a snapshot, so listeners
	 * can be added while others are being notified, and a second add of the same listener is
	 * ignored.
	 */
	private final Set<YLNettytListener> mListeners = new CopyOnWriteArraySet<>();
	
	@Override
	public void doOnStart() {
		
	}

	@Override
	public void reset() {
		
	}
	
	public static IMClient getInstance(){
		if(instance == null){
			synchronized (IMClient.class) {
				if(instance == null){
					instance = new IMClient();
				}
			}
		}
		return instance;
	}
	
	
	public void init(IMConfig config){
		Log.d(TAG, "+++++++++++++++++++++++Init Client+++++++++++++++++++++++++");
		this.config = config;
		
		
		Log.i(TAG, "init complete!");
		
	}
	
	/**
	 * 获取下载地址
	 * @param md5
	 * @param isThumb 是否为缩略图
	 * @param isIM  是否是IM通讯的图片
	 * @return
	 */
	public String getDownloadUrl(String md5, boolean isThumb, boolean isIM){
		String url;
		// With the IMConfig shown, both branches give the same URLs: thumbnails get base +
		// "/thumbnail/" + md5 and originals get base + "/picture/" + md5.
		if(isIM){
			url = new StringBuilder().append((isThumb)?this.config.getThumbImageUrl():IMConfig.getUploadImageUrl()).append(md5).toString();
		}else{
			url = new StringBuilder().append((isThumb)?this.config.getImageThumbUrl():IMConfig.getImageSrcUrl()).append(md5).toString();
		}
		return url;
	}
	
	/**
	 * 获取下载地址
	 * @param md5
	 * @param isThumb 是否为缩略图
	 * @return
	 */
	public String getDownloadUrl(String md5, boolean isThumb){
		return this.getDownloadUrl(md5, isThumb, false);
	}
	
	/**
	 * 下载文件
	 * @param listener
	 * @param file
	 * @param isIM
	 */
	public void download(final TransferListener listener, final Multimedia file, boolean isIM){
		IMSocketManager.getInstance().getFileTransferManager().download(null, file, listener, isIM);
	}
	
	/**
	 * 下载文件
	 * @param listener
	 * @param file
	 */
	public void download(final TransferListener listener, final Multimedia file){
		download(listener, file, false);
	}
	
	public void addListener(YLNettytListener listener){
		if(!mListeners.contains(listener)){
			mListeners.add(listener);
		}
	}

	/**
	 * Returns the live set, not a copy.
	 */
	public Set<YLNettytListener> getListeners() {
		return mListeners;
	}

}
