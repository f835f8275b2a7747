/*
 * Activity whose creation only defers to BaseActivity and sets no content view of its own.
 */
package com.miverix.lulu.ui.aty.seting;

import android.os.Bundle;

import com.miverix.lulu.ui.base.BaseActivity;

/**
 * 设置 关于我们
 *
 */
public class SetingAboutUsAty extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
