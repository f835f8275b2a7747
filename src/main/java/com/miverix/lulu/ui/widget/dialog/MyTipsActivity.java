/*
 * Shows an upgrade prompt that lists change notes and starts the download of the new version.
 * onCreate reads the notes and a VersionBean from the extras, then fills the ListView through
 * MyTipsContentAdapter. Outside taps and the back key are both blocked, so the submit view is the
 * only way forward. Submit starts UpgradeService with the download details and then exits the
 * session.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.SessionManager;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.VersionBean;
import com.miverix.lulu.services.UpgradeService;
import com.miverix.lulu.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新升级
 */
public class MyTipsActivity extends BaseActivity {

	@InjectView(R.id.dialog_lv_msg)
	protected ListView contentMsg;
	public static String needInfoKey = "needInfo";
	public static String newVersionKey = "newVersion";
	/**
	 * Replaced in onCreate by the list from the extras, which is null if that key is missing.
	 */
	private List<String>contentList = new ArrayList<String>();
	private MyTipsContentAdapter contentAdapter;
	private VersionBean versionInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setFinishOnTouchOutside(false);

		// Extras are read before super.onCreate; they do not depend on the window or views.
		contentList = getIntent().getExtras().getStringArrayList(needInfoKey);
		versionInfo = (VersionBean) getIntent().getExtras().getSerializable(newVersionKey);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_y_my_msg);
		
		initContent();
	}
	
	private void initContent(){
		contentAdapter = new MyTipsContentAdapter(mContext, contentList);
		contentMsg.setAdapter(contentAdapter);
	}
		
	@OnClick ({R.id.dialog_remove_blacklist_yes})
	public void SubmitListen(){

		// The target folder sits under the external storage root and ends in a slash.
		String apkPath = Environment.getExternalStorageDirectory() + "/DownFile/";
		Intent service = new Intent(mContext, UpgradeService.class);
		service.putExtra("url", versionInfo.getApk_url());
		service.putExtra("apkPath", apkPath);
		// For example, a version code of 12 gives the name "lulu12".
		service.putExtra("apkName", "lulu" + versionInfo.getVersion_code());
		service.putExtra("verName", versionInfo.getVersion_name());
		mContext.startService(service);
		// Runs right after the service is started, without waiting for the download.
		SessionManager.getInstance().exit();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and does nothing, so the dialog cannot be dismissed that way.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
            return true;
        } else {
            return super.onKeyDown(keyCode, event); 
        }
	}
}
