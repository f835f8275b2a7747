/*
 * Screen for replying to a post whose id comes from the POST_ID extra. Commit starts an ActionTask
 * with no length check. onActionChanges sends the typed text with two empty trailing arguments,
 * and onLoaded closes the screen on success or shows the server message. Every exit through
 * onBackPressed sends the action_post_reply broadcast.
 */
package com.miverix.lulu.ui.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.miverix.lulu.R;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.GlobalData;

/**
 * 
 * 回复帖子
 * 
 */
public class ReplyPostActivity extends BaseEditActivity implements View.OnClickListener {
	private Button mButton;
	private Button mCancel;
	private EditText mEditText;
	private ResponseBase response;
	private String mPost_id;

	public ReplyPostActivity() {
		super(R.layout.activity_reply_blue);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		setTitle("\u53d1\u8868\u8bc4\u8bba");
		setBack("");
		Bundle bundel = getIntent().getExtras();
		if (bundel != null) {
			// The key is the literal "POST_ID", unlike the official_id key in
			// ReplyOfficialActivity. Without extras, mPost_id stays null.
			mPost_id = bundel.getString("POST_ID");
		}
	}

	/**
	 * 初始化
	 */
	public void initView() {
		mButton = (Button) findViewById(R.id.btn_commit);
		mEditText = (EditText) findViewById(R.id.et_content);
		mCancel = (Button) findViewById(R.id.btn_cancel);
		mButton.setOnClickListener(this);
		mCancel.setOnClickListener(this);
	}

	@Override
	public String onActionChanges(String... args) {
		// The text is sent as typed, untrimmed, and the last two arguments are always empty
		// strings.
		response = postHttp.returnPost(mPost_id, GlobalData.getInstance().getMemberId(),
				mEditText.getText().toString(), "", "");
		return "";
	}

	/**
	 * 处理数据
	 */
	@Override
	public void onLoaded(String... result) {
		if (response.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
			onBackPressed();
		} else {
			ShowToast(response.getErrorMessge());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent();
		// Sent on success, on cancel and on the system back key alike.
		intent.setAction("action_post_reply");
		sendBroadcast(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			new ActionTask(this, "\u6b63\u5728\u63d0\u4ea4\u6570\u636e").execute("");
			break;
		case R.id.btn_cancel:
			// Falls through to default, which only breaks.
			onBackPressed();
		default:
			break;
		}
	}
}
