/*
 * Shows the aty_seting_update_pwd layout on top of BaseActivity's setup and adds no other
 * behaviour.
 */
package com.miverix.lulu.ui.aty.seting;

import android.os.Bundle;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

/**
 * 设置 修改密码
 *
 */
public class SetingUpdatePwdAty extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_seting_update_pwd);
	}

}
