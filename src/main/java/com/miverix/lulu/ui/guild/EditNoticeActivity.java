/*
 * Edits a guild's declaration or introduction and returns the text to the caller. The caller
 * passes the current text under CONTENT and the kind under TYPE, which picks the title and the
 * hint. Saving or going back returns the text under MSG, with a result code set by the save check.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

import java.io.UnsupportedEncodingException;

/**
 * 修改公告
 * 
 */
public class EditNoticeActivity extends BaseActivity {
	public static final String CONTENT = "notice";
	// 0:公告 1:简介
	public static final String TYPE = "type";
	public static final int TYPE_NOTICE = 0;
	public static final int TYPE_DESCRIPT = 1;
	private EditText edit_text;

	public static final String MSG = "msg";
	/**
	 * Stays RESULT_CANCELED unless a save passes; a rejected save sets it to 99.
	 */
	private int resultCode = RESULT_CANCELED;
	private Intent data;
	private Bundle extras;
	private int type;
	private String content;

	public EditNoticeActivity() {
		super(R.layout.activity_edit_guild_notice);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack("");
		initView();
		setRightText("保存", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				data = new Intent();
				extras = new Bundle();
				int length = -1;
				try {
					// The limit is in UTF-8 bytes and up to 254 are accepted, so 84 Chinese
					// characters (252 bytes) pass while 85 (255 bytes) do not.
					length = edit_text.getText().toString().getBytes("utf-8").length;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				if (length > -1 && length < 255) {
					extras.putString(MSG, edit_text.getText().toString());
					data.putExtras(extras);
					resultCode = RESULT_OK;
					EditNoticeActivity.this.onBackPressed();
				} else {
					resultCode = 99;
					extras.putString(MSG, "长度不符合规范");
				}
			}
		});
		// After recreation the saved draft takes precedence over the caller's text; the type is
		// always read from the intent.
		content = savedInstanceState == null ? getIntent().getExtras().getString(CONTENT) : savedInstanceState
				.getString(CONTENT);
		type = getIntent().getExtras().getInt(TYPE);
		setTitle(type == TYPE_NOTICE ? "公会宣言" : "公会简介");
		edit_text.setHint(type == TYPE_NOTICE ? "请输入公会宣言" : "请输入公会简介");

		edit_text.setText(content);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString(CONTENT, edit_text.getText().toString());
		super.onSaveInstanceState(outState);
	}

	private void initView() {
		edit_text = (EditText) findViewById(R.id.edit_text);
	}

	@Override
	public void onBackPressed() {
		// Going back without saving returns RESULT_CANCELED with an empty MSG. After a rejected
		// save it returns 99 with the length message.
		if (data == null)
			data = new Intent();
		if (extras == null) {
			extras = new Bundle();
			extras.putString(MSG, "");
		}
		data.putExtras(extras);
		setResult(resultCode, data);
		super.onBackPressed();
	}

}
