/*
 * Asks for a phone number and continues only when it is 11 characters. It then runs ActionTask,
 * whose background step requests a code into jr. onLoaded opens VeriCodeActivity with the number
 * as "phone" on success, or shows the server's error message.
 */
package com.miverix.lulu.ui.findpwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.miverix.lulu.R;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;

/**
 * 描述：输入电话号码
 *
 */
public class InputPhoneActivity extends BaseEditActivity implements View.OnClickListener {
	private Button btn_next_step;
	private EditText et_phone;
	private ResponseBase jr;
	

	public InputPhoneActivity() {
		super(R.layout.findpwd_input_phone);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("输入手机号码");
		btn_next_step = (Button) findViewById(R.id.btn_next_step);
		btn_next_step.setOnClickListener(this);
		et_phone = (EditText) findViewById(R.id.et_phone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next_step:// 下一步
			Next();
			break;
		default:
			break;
		}
	}
	
	
	
	public void Next(){
		if(et_phone.getText().toString().length()!=11){
			ShowToast("请输入正确手机号码");
			return;
		}else {
			// No tag is passed because this screen has only one action.
			new ActionTask(InputPhoneActivity.this,"正在验证手机号码").execute();
		}
	}
	
	
	@Override
	public String onActionChanges(String... data) {
		// jr is written here and read in onLoaded after the task finishes.
		jr=userHttp.ForGetPwdGetCode(et_phone.getText().toString());
		return null;
	}

	@Override
	public void onLoaded(String... data) {
		if(jr.getErrorCode()== MainHttpClient.LULU_NET_SUCCESS){
			Bundle ages = new Bundle();
			ages.putString("phone",et_phone.getText().toString());
			// This screen is not finished, so it stays under VeriCodeActivity.
			openActivity(VeriCodeActivity.class, ages);
		}else{
			ShowToast(jr.getErrorMessge());
		}
	}

}
