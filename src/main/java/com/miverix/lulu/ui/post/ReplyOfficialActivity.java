/*
 * Screen for writing a reply to an official item; the item's id and an optional text arrive in the
 * intent. If the text is given, it is prefilled as a quoted line with the cursor placed at the
 * end. Commit checks the trimmed length in bytes and then starts an ActionTask. onActionChanges
 * sends the reply, and onLoaded closes the screen on success or shows the server message. Leaving
 * through onBackPressed always sends the action_official_reply broadcast.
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
 * 回复官方
 */
public class ReplyOfficialActivity extends BaseEditActivity implements
		View.OnClickListener {
	/**
	 * Intent key for the id; its value is official_id, not the constant's name.
	 */
	public final static String POST_ID = "official_id";
	public final static String POST_CONTENT = "post_content";
	private Button mButton;
	private Button mCancel;
	private EditText mEditText;
	private ResponseBase response;
	private String mPost_id;
	private String mPostContent;

	public ReplyOfficialActivity() {
		super(R.layout.activity_reply_blue);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mPost_id = bundle.getString(POST_ID);
			mPostContent = bundle.getString(POST_CONTENT);
		}
		initView();
		setTitle("\u53d1\u8868\u8bc4\u8bba");
		setBack("");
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

		if (mPostContent != null) {
			// The quoted text is always mPostContent followed by a newline, because this branch
			// runs only when it is non-null.
			mEditText.setText("\u56de\u590d : "
					+ (mPostContent != null ? mPostContent : "") + '\n');
			// Moves the cursor past the prefilled text so typing continues on the next line.
			mEditText.setSelection(mEditText.getText().length());
		}

	}

	@Override
	public String onActionChanges(String... args) {
		// The field is read at send time, so the untrimmed text is sent, not the trimmed form that
		// was checked.
		response = postHttp.replyOfficial(mPost_id, GlobalData.getInstance()
				.getMemberId(), mEditText.getText().toString());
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
		// Runs for success, cancel and the system back key alike.
		super.onBackPressed();
		Intent intent = new Intent();
		intent.setAction("action_official_reply");
		sendBroadcast(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			// Result 0 starts the send. Results 1 and 2 show a toast and keep the screen open.
			switch (contentIsAvialable(mEditText.getText().toString())) {
			case 0:
				new ActionTask(this, "\u6b63\u5728\u63d0\u4ea4\u6570\u636e").execute("");
				break;

			case 1:
				ShowToast("\u63d0\u4ea4\u7684\u5185\u5bb9\u8fc7\u77ed");
				break;

			case 2:
				ShowToast("\u63d0\u4ea4\u7684\u5185\u5bb9\u8fc7\u957f");
				break;
			}
			break;

		case R.id.btn_cancel:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	/**
	 * 判断内容格式 
	 * 
	 * 0,可用 
	 * 1,过短 
	 * 2,过长
	 * 
	 */
	private int contentIsAvialable(String msg) {
		// Length is counted in bytes of the platform default charset, not in characters. Under
		// UTF-8, 3 CJK characters make 9 bytes and pass the minimum of 8, while 7 ASCII letters
		// fail. Fewer than 8 bytes gives 1, more than 255 gives 2, and anything else gives 0.
		byte[] bytes = msg.trim().getBytes();
		return bytes.length < 8 ? 1 : bytes.length > 255 ? 2 : 0;
	}
}
