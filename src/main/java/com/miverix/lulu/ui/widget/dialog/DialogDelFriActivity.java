/*
 * Confirms deleting a friend and returns the answer as an int extra under backResKey with result
 * code 100: 0 for yes and 1 for no.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

public class DialogDelFriActivity extends BaseActivity {

	public static String backResKey = "backRes";
	public static String whichKey = "which";
	public static String isDelKey = "isdel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, so a touch outside the dialog window does not close it
		// without a result.
		setFinishOnTouchOutside(false);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_del_friend);
	}

    @OnClick(R.id.dialog_remove_blacklist_yes_btn)
	public void YesBtnListen() {
        finishWithResult(0);
	}

    @OnClick(R.id.dialog_remove_blacklist_no_btn)
	public void NoBtnListen() {
        finishWithResult(1);
	}

    public void finishWithResult(int res){
        Intent i = new Intent();
        i.putExtra(backResKey, res);
        setResult(100, i);
        finish();
    }
}
