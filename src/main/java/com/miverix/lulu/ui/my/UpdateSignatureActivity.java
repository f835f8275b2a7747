/*
 * Screen for editing the personal signature, laid out with my_personal_update_signature on top of
 * BaseEditActivity. A save button in the shared title bar starts the edit action.
 */
package com.miverix.lulu.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseEditActivity;

public class UpdateSignatureActivity extends BaseEditActivity {

	
	public UpdateSignatureActivity() {
		super(R.layout.my_personal_update_signature);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("修改个性签名");
		setBack("");
		initView();
	}

	private void initView() {
		// The shared title-bar button is relabelled and made visible. A click starts an ActionTask
		// with an empty argument array, using the same 修改昵称 label string.
		TextView tvRight = (TextView) findViewById(R.id.btn_comm_right);
		tvRight.setText("保存");
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new ActionTask(UpdateSignatureActivity.this, "修改昵称")
						.execute(new String[0]); 
			}
		});
}

	@Override
	public String onActionChanges(String... args) {
		return null;
	}

	@Override
	public void onLoaded(String... result) {
	}

	
}
