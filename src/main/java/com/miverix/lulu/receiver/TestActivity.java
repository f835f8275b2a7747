/*
 * Activity that reads the optional string extra named by FLAG on creation; a non-empty value
 * triggers nothing further.
 */
package com.miverix.lulu.receiver;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

public class TestActivity extends Activity{

	public static final String FLAG = "flag";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String flag = getIntent().getStringExtra(FLAG);
		if(!TextUtils.isEmpty(flag)){
		}
	}
}
