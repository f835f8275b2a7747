/*
 * Opens a test web page in a WebView under the title "实验网页", with JavaScript turned on and page
 * navigation handed to WebClient. The injected fields are read right after setContentView, so they
 * must already be bound by then.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;

public class ExperimentWeb extends BaseActivity {
	private String homeUrl = "http://www.baidu.com";

	@InjectView(R.id.middle_title)protected LinearLayout middleTitle;
	@InjectView(R.id.sss)protected WebView sss;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_experiment_web);
		TitleBarManager.getInstance().setTitle(middleTitle, "实验网页");
		
		sss.loadUrl(homeUrl);
		sss.getSettings().setJavaScriptEnabled(true);
		sss.setWebViewClient(new WebClient(this));
		
	}
}
