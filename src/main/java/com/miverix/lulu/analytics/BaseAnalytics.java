/*
 * Stores the context, then calls onInit during construction, before any subclass constructor body
 * has run.
 */
package com.miverix.lulu.analytics;

import android.content.Context;

public abstract class BaseAnalytics implements IAnalytics {

	protected Context mContext;

	public BaseAnalytics(Context context) {
		mContext = context;
		onInit(context);
	}

	public abstract BaseAnalytics onInit(Context context);

}
