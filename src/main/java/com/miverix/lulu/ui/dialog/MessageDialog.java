package com.miverix.lulu.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.miverix.lulu.R;

/**
 * A confirm box started as an activity: shows the "msg" extra with OK and Cancel and returns
 * "returnMsg" 1 for OK, 0 otherwise (also when closed with Back).
 */
public class MessageDialog extends AlertDialog {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("cancel", true);
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED, new Intent().putExtra("returnMsg", 0));
	}

	@Override
	public void onClick(View v) {
		boolean ok = v.getId() == R.id.btn_ok;
		setResult(ok ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("returnMsg", ok ? 1 : 0));
		finish();
	}
}
