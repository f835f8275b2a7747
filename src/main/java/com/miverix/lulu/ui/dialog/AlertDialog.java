package com.miverix.lulu.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miverix.lulu.R;

/**
 * A message box started as an activity: shows the "msg" extra. With "cancel" it also offers
 * Cancel; "titleIsCancel" hides the title. OK finishes with RESULT_OK, Cancel with RESULT_CANCELED.
 */
public class AlertDialog extends Activity implements View.OnClickListener {

	private Button btnOk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
		if (getIntent().getBooleanExtra("titleIsCancel", false)) {
			findViewById(R.id.alert_title).setVisibility(View.GONE);
		}
		View btnCancel = findViewById(R.id.btn_cancel);
		btnCancel.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
		btnCancel.setOnClickListener(this);
		btnOk = (Button) findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		setResult(v == btnOk ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
