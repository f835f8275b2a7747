package com.miverix.lulu.ui.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;

/**
 * Asks whether to leave the group (or, with the extra "deleteToast" as its warning, to dissolve
 * it); confirming ends it with RESULT_OK, cancelling with RESULT_CANCELED.
 */
public class ExitGroupDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.olda_dialog_exit_group);
		String deleteToast = getIntent().getStringExtra("deleteToast");
		if (deleteToast != null) {
			((TextView) findViewById(R.id.olda_exit_group_text)).setText(deleteToast);
		}
		findViewById(R.id.olda_exit_group_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
		findViewById(R.id.olda_exit_group_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
}
