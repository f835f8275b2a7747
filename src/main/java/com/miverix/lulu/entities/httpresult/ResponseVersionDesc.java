/*
 * Holds Uprecord data on top of ResponseBase, as a single record and a list.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Uprecord;

import java.util.List;

/**
 * @see 升级版本 
 *
 */
public class ResponseVersionDesc extends ResponseBase {
	private Uprecord uprecord;
	
	/**
	 * Read and written through getList and setList.
	 */
	private List<Uprecord> list;

	public Uprecord getUprecord() {
		return uprecord;
	}

	public void setUprecord(Uprecord uprecord) {
		this.uprecord = uprecord;
	}

	public List<Uprecord> getList() {
		return list;
	}

	public void setList(List<Uprecord> list) {
		this.list = list;
	}
	
	

}
