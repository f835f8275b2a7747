/*
 * Takes a chat file message body from the "msgbody" extra and points file at its local path. If
 * the body carries a secret, it is added to a header map under share-secret. DownloadTask then
 * runs on a new thread with the body and headers, keeping the download off the UI thread.
 */
package com.miverix.lulu.ui.aty.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.easemob.chat.FileMessageBody;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载其他文件
 */
public class ShowNormalFileActivity extends BaseActivity {
	ProgressBar progressBar;
	File file;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_file);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		FileMessageBody messageBody = getIntent().getParcelableExtra("msgbody");
		file = new File(messageBody.getLocalUrl());
		final Map<String, String> maps = new HashMap<String, String>();
		if (!TextUtils.isEmpty(messageBody.getSecret()))
			maps.put("share-secret", messageBody.getSecret());

		new Thread(new DownloadTask(this, messageBody, maps)).start();
	}
}
