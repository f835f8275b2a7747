/*
 * Asks a yes/no question and returns the answer to the caller. Yes stores "1" and no stores "2".
 * finishWithResult then sends that value under resultKey with result code 100 and finishes. The
 * back view goes through onBackPressed instead, so no answer is sent.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

/**
 * 是/否选择，结果通过 resultKey 返回
 */
public class DialogSelActivity extends BaseActivity {
	/**
	 * Callers read the answer with this key. DialogToBlackActivity uses the same string but stores
	 * an int under it.
	 */
	public static String resultKey = "backRes";
	private String selectedResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_z_account_sel);
	}
	
	@OnClick ({R.id.dialog_sel_account_yes})
	public void YesBtnListen(){
		// selectedResult must be set before finishWithResult, which reads it.
		selectedResult = "1";
		finishWithResult();
	}
	
	@OnClick ({R.id.dialog_sel_account_no})
	public void NoBtnListen(){
		selectedResult = "2";
		finishWithResult();
	}
	
	
	public void finishWithResult(){
		Intent intent = new Intent();
		intent.putExtra(resultKey, selectedResult);
		setResult(100, intent);
		finish();
	}
	
	@OnClick ({R.id.ground_Back_Btn})
	public void backClick(){
		onBackPressed();
	}
}
