package com.miverix.lulu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The reply and post text box of the older screens.
 */
public class PasteEditText extends EditText {

	public PasteEditText(Context context) {
		super(context);
	}

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
