/*
 * Base for loader callbacks that keep the parts of a content query and turn the loaded cursor into
 * a typed result for a listener. The query parts are set through chained setters or copied from a
 * ProviderCriteria, and subclasses read them through the getters when they build their
 * CursorLoader in onCreateLoader. When loading finishes, onLoadFinished passes the cursor through
 * the subclass's convertData and hands the result to the listener. On reset the listener gets
 * null.
 */
package com.obsadex.android.artemis.frame.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.obsadex.android.artemis.frame.base.AppContextUtil;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;

/**
 * 从数据库提取数据的辅助类，后台会自动刷新数据
 * 继承此类实现convertData对数据进行预处理
 * 
 * @param <T>
 */
public abstract class AbsLoader<T> implements LoaderManager.LoaderCallbacks<Cursor> {

	protected String[] projection;
	protected String selection;
	protected String[] arguments;
	protected String sortOrder;
	protected IUpdateListener<T> listener = null;
	
	public AbsLoader(IUpdateListener<T> listener) {
		this.listener = listener;
	}
	
	/**
	 * The criteria must not be null, because setProviderCriteria calls its getters; the projection
	 * stays unset.
	 */
	public AbsLoader(IUpdateListener<T> listener, ProviderCriteria criteria) {
		this.listener = listener;
		setProviderCriteria(criteria);
	}

	/**
	 *  设置where条件
	 */
	public AbsLoader<T> setSelection(String selection, String[] arguments) {
		this.selection = selection;
		this.arguments = arguments;
		return this;
	}

	/**
	 * 设置显示那些字段
	 */
	public AbsLoader<T> setProjection(String[] projection) {
		this.projection = projection;
		return this;
	}
	
	/**
	 * 直接用ProviderCriteria设置
	 */
	public AbsLoader<T> setProviderCriteria(ProviderCriteria criteria) {
		// Replaces the selection, its arguments and the sort order together; a projection set
		// earlier is kept.
		setSelection(criteria.getWhereClause(), criteria.getWhereParams());
        setSortOrder(criteria.getOrderClause());
        return this;
	}
	
	/**
	 *  获取where条件
	 */
	public String getSelection() {
		return selection;
	}

	/**
	 * 设置where条件，not include where
	 */
	public AbsLoader<T> setSelection(String selection) {
		// Changes only the clause; arguments set earlier stay and must still match its
		// placeholders.
		this.selection = selection;
		return this;
	}

	/**
	 * 获取where条件的参数
	 */
	public String[] getArguments() {
		return arguments;
	}

	/**
	 * 设置where条件的参数
	 */
	public AbsLoader<T> setArguments(String[] arguments) {
		this.arguments = arguments;
		return this;
	}

	/**
	 * 获取显示那些字段的数据
	 */
	public String[] getProjection() {
		return projection;
	}

	/**
	 * 设置排序规则，没有等同于order by
	 */
	public AbsLoader<T> setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
		return this;
	}

	/**
	 * 获取排序规则
	 */
	public String getSortOrder() {
		return sortOrder;
	}

	@Override
	public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// With no listener, convertData is not called at all, so no conversion work is done.
		if (listener != null)
			listener.onUpdate(convertData(cursor));
	}

	@Override
	public final void onLoaderReset(Loader<Cursor> loader) {
		// The loader is dropping its cursor here, so the listener receives null in place of any
		// data built from it.
		if (listener != null)
			listener.onUpdate(null);
	}
	
	protected Context getAppContext() {
		return AppContextUtil.getContext();
	}

	/**
	 * Its return value goes straight to the listener; the subclasses in this package check the
	 * cursor for null before reading it.
	 */
	public abstract T convertData(Cursor cursor);
	
}
