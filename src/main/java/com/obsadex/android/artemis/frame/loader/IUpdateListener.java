/*
 * Receives each result from AbsLoader, or null when the loader is reset.
 */
package com.obsadex.android.artemis.frame.loader;

/**
 * 由AbsLoader使用的更新数据监听
 * 
 * @param <T>
 */
public interface IUpdateListener<T> {
	
	public void onUpdate(T data);
	
}
