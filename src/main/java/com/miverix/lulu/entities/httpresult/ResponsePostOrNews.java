/*
 * Holds only a list of HallPostOrNews entries on top of ResponseBase.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.HallPostOrNews;

import java.util.List;

/**
 * @see 论坛广场的列表
 *
 */
public class ResponsePostOrNews extends ResponseBase {
	/**
	 * Null until setList is called.
	 */
	private List<HallPostOrNews> list;

	public List<HallPostOrNews> getList() {
		return list;
	}

	public void setList(List<HallPostOrNews> list) {
		this.list = list;
	}

}
