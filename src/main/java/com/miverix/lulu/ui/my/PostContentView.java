/*
 * A LinearLayout with only the two standard constructors, so it can be created in code or inflated
 * from XML.
 */
package com.miverix.lulu.ui.my;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PostContentView extends LinearLayout {
	public PostContentView(Context context) {
		super(context);
	}

	public PostContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
