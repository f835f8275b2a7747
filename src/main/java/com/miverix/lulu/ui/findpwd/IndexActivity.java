/*
 * Entry screen for password recovery. Both buttons get this activity as their click listener, but
 * only the phone button opens InputPhoneActivity; a tap on the username button falls to default
 * and does nothing.
 */
package com.miverix.lulu.ui.findpwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseEditActivity;

public class IndexActivity extends BaseEditActivity implements View.OnClickListener {


	private Button btn_find_pwd_phone;
	private Button btn_find_pwd_username;
	
	public IndexActivity() {
		super(R.layout.findpwd_index);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("找回密码");
		setBack("");
		btn_find_pwd_phone= (Button) findViewById(R.id.btn_find_pwd_phone);
		btn_find_pwd_phone.setOnClickListener(this);
		btn_find_pwd_username = (Button) findViewById(R.id.btn_find_pwd_username);
		btn_find_pwd_username.setOnClickListener(this);
	}

	@Override
	public String onActionChanges(String... data) {
		// No ActionTask runs on this screen, so both hooks do nothing.
		return null;
	}

	@Override
	public void onLoaded(String... data) {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		 
		case R.id.btn_find_pwd_phone:
			openActivity(InputPhoneActivity.class, null);
			break;
	
		default:
			break;
		}
		
	}

}
