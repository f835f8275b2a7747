/*
 * Contract for a screen's top bar: showing the bar and its back button, setting the title and the
 * right-side text or image with optional click listeners, and switching the page between loading,
 * message, error and hidden states.
 */
package com.miverix.lulu.view.main.sociaty.listener;

import android.view.View;

/**
 * 界面顶部的扩展控制
 * 
 */
public interface ITitleBar {

	/**
	 * Shows or hides the whole bar.
	 */
	void setVisible(boolean isVisible);

	/**
	 * 显示返回按钮
	 */
	void setVisibleBack(boolean isVisible);

	/**
	 * 设置标题 没有点击事件
	 */
	void setTitle(String title);

	/**
	 * 设置标题
	 */
	void setTitle(String title, View.OnClickListener onclicklistener);

	/**
	 * 设置右边文本
	 */
	void setRightTitle(String title);

	/**
	 * Sets the right-side text and attaches a click listener to it.
	 */
	void setRightTitle(String title, View.OnClickListener onclicklistener);

	/**
	 * 显示右边图片
	 */
	void setRightImage( int source, View.OnClickListener onclicklistener);

	/**
	 * 隐藏右边图片
	 */
	void setHideRightImage();

	void setBackTodo(boolean isVisible, View.OnClickListener onclicklistener);

	/**
	 * 显示加载状态
	 */
	void showPageLoading();

	/**
	 * 显示消息状态
	 */
	void showPageMsg(String text, int imageSource);

	/**
	 * 显示错误状态
	 */

	void showPageError(final View.OnClickListener retryListener,
					   final String error);
	/**
	 * 获取右边文字
	 */
	String getRightText();

	/**
	 * 右边 文字
	 */
	void setRightDiscussOk(View.OnClickListener onclicklistener);

	/**
	 * 隐藏页面状态
	 */
	void hidePage();
}
