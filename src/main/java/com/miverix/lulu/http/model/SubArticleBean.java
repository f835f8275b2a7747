package com.miverix.lulu.http.model;

import android.graphics.Bitmap;

/**
 * 发布文本实体类
 */
public class SubArticleBean {
	/**
	 * 文件路径
	 */
	public String url;
	/**
	 * 图片对象
	 */
	public Bitmap mBitmap;
	/**
	 * 是否需要添加请按钮
	 */
	public boolean isAdd;
}
