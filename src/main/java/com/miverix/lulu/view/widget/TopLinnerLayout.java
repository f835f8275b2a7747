/*
 * A LinearLayout subclass that adds nothing beyond the two standard constructors, so it can be
 * named in layout XML.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TopLinnerLayout extends LinearLayout {

	public TopLinnerLayout(Context context) {
		super(context);
	}

	public TopLinnerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
