/*
 * Confirms adding a user to the blacklist. Yes and no both finish with result code 100 and an int
 * under resultKey: 0 for yes, 1 for no. Any touch that reaches the activity's onTouchEvent
 * finishes it without setting a result.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

/**
 * 加入黑名单确定
 */
public class DialogToBlackActivity extends BaseActivity {

	public static String resultKey = "backRes";
	
	public static int yesResult = 0;
	public static int noResult = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the window does not close itself on outside taps; touches
		// that reach onTouchEvent are handled below instead.
		setFinishOnTouchOutside(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_y_black_msg);
	}
	
	@OnClick ({R.id.dialog_remove_blacklist_yes_btn})
	public void YesBtnListen(){
		finishWithResult(yesResult);
	}
	@OnClick ({R.id.NoBtnListen})
	public void NoBtnListen(){
		finishWithResult(noResult);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Finishes before calling super, with no setResult, so the caller receives no yes/no
		// value.
		finish();
		return super.onTouchEvent(event);
	}
	public void finishWithResult(int result){
		Intent intent = new Intent();
		intent.putExtra(resultKey, result);
		setResult(100, intent);
		finish();
	}

}
