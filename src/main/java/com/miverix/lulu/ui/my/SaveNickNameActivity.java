/*
 * Nickname editor started by PersonalInfoActivity. It receives the current nickname under
 * UPDATE_NIKE_NAME and lets the user edit it. On save it returns the nickname under the same key
 * with RESULT_OK, after a UTF-8 byte-length check. Leaving without saving returns no data.
 */
package com.miverix.lulu.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.Util;

import java.io.UnsupportedEncodingException;

public class SaveNickNameActivity extends BaseActivity {

	private String nick_name;
	private EditText ed_nick_name;

	public SaveNickNameActivity() {
		super(R.layout.activity_edit_nick_name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setTitle("修改昵称");
		setBack("");
		// The caller supplies the current nickname under UPDATE_NIKE_NAME; a null value leaves the
		// box empty.
		nick_name = getIntent().getExtras().getString(
				PersonalInfoActivity.UPDATE_NIKE_NAME);

		initView();

	}

	private void initView() {

		ed_nick_name = (EditText) findViewById(R.id.et_nick_name);
		ed_nick_name.setText(nick_name == null ? "" : nick_name);

		TextView btn_comm_right = (TextView) findViewById(R.id.btn_comm_right);
		btn_comm_right.setText("保存");
		btn_comm_right.setVisibility(View.VISIBLE);
		btn_comm_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 限制6-30个字节（UTF-8）
				int nick_name_leg = 0;
				try {
					nick_name_leg = ed_nick_name.getText().toString()
							.getBytes("utf-8").length;
					// Accepts 6 to 30 UTF-8 bytes. "abcde" (5 bytes) is rejected, while two CJK
					// characters at 3 bytes each make 6 bytes and pass.
					if (nick_name_leg <= 5 || nick_name_leg >= 31) {
						Util.showToast("昵称长度不符合规范");
						return;
					}

					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString(PersonalInfoActivity.UPDATE_NIKE_NAME,
							ed_nick_name.getText().toString());
					SaveNickNameActivity.this
							.setResult(Activity.RESULT_OK, intent);
					// The extras are added after setResult, but to the same Intent object, so they
					// still reach the caller when finish delivers the result.
					intent.putExtras(bundle);
					SaveNickNameActivity.this.finish();

				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this branch only
					// logs.
					e.printStackTrace();
				}
			}
		});
	}
}
