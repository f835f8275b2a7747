/*
 * Has no fields; execute returns DiscoverManager.getTypeNameList's result and lets any exception
 * from that call pass out.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 资讯类型
 */
public class GetTypeNameList implements Action {

	@Override
	public Serializable execute() throws Exception {
		return DiscoverManager.getTypeNameList();
	}
}
