/*
 * Shows the aty_seting_security layout on top of BaseActivity's setup and adds no other behaviour.
 */
package com.miverix.lulu.ui.aty.seting;

import android.os.Bundle;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

/**
 * 设置帐号与安全
 *
 */
public class SetingSecurityAty extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_seting_security);
	}

}
