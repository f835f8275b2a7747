/*
 * Shows an about page inside a WebView. onCreate sets the title and builds a loading dialog.
 * initWebView then turns on JavaScript and file access, loads a fixed page, and attaches a view
 * client and a chrome client that each receive this activity. onKeyDown lets the back key walk
 * back through the web history before leaving the screen.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;

/**
 * @description：关于撸撸
 */
@SuppressLint("HandlerLeak")
public class AboutActivity extends BaseActivity {
	@InjectView(R.id.about_title_container)
	protected LinearLayout middleTitle;
	@InjectView(R.id.about_webview)
	protected WebView showWeb;
	@InjectView(R.id.about_myprogress)
	protected ProgressBar myProgress;
	protected LoadingDialog loadingDialog;
	private WebSettings webSettings;
	Handler handler = new AboutHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_about_layout);
		TitleBarManager.getInstance().setTitle(middleTitle, "关于撸撸");
		loadingDialog = new LoadingDialog(this);
		// Touching outside the dialog does not close it.
		loadingDialog.setCanceledOnTouchOutside(false);
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		// 获得WebViewSetting对象
		webSettings = showWeb.getSettings();
		// 让WebView支持JavaScript脚本
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(false);
		showWeb.loadUrl("http://m.voiceapp.example/");
		showWeb.setWebViewClient(new AboutWebViewClient(this));
		showWeb.setWebChromeClient(new AboutChromeClient(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leaves the activity only once the web view has no earlier page. For example, after
		// following two links, two back presses return to the starting page and the third is
		// passed to super.
		if (showWeb.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			showWeb.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
