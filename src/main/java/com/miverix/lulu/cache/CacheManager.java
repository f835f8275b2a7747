/*
 * Keeps one process-wide map from string keys to arbitrary objects, reached through a lazily
 * created singleton. Setting a key replaces any earlier value, and reading a key that is absent
 * gives null.
 */
package com.miverix.lulu.cache;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {

	private static CacheManager instance;

	public Map<String, Object> cahceContainer = new HashMap<String, Object>();

	private CacheManager() {
	}

	public static CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	public void setCacheObject(String key, Object value) {
		if (cahceContainer.containsKey(key)) {
			cahceContainer.remove(key);
		}
		cahceContainer.put(key, value);
	}

	public Object getCacheObject(String key) {
		if (cahceContainer.containsKey(key)) {
			return cahceContainer.get(key);
		}
		return null;
	}

}
