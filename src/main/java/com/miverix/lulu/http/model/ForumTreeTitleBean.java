/*
 * Plain holder for one forum category heading: its name, type, expand flag and ForumTreeBodyBean
 * entries.
 */
package com.miverix.lulu.http.model;

import java.util.List;

public class ForumTreeTitleBean {

	/**
	 * 所展示的论坛类型名字，如：最热论坛
	 */
	 public String name;
	 	
	 /**
	  *所展示的论坛类型
	  */
	 public int type;
	 
	 /**
	  *TitleView状态
	  */
	 public boolean isExpand = false;
	 
	 /**
	  * 多条论坛
	  */
	 public List<ForumTreeBodyBean> datelist;
}
