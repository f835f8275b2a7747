/*
 * Loads a URL passed in the launching intent into an in-app WebView, titled from the same extras.
 * onCreate reads the url, title, push flag and lucky flag, configures the WebView settings and
 * clients, then loads the page. Back walks the WebView history first; when none is left, the push
 * flag decides between finishing and launching either the main screen or the login screen by
 * whether userId is positive. Pausing with the lucky flag set posts a UserLevelEvent, and
 * onDestroy releases the WebView.
 */
package com.miverix.lulu.ui.aty.single;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.aty.MainActivity;
import com.miverix.lulu.ui.activity.login.LoginActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.UserLevelEvent;
import com.miverix.lulu.ui.manager.ContentManager;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.EventBusHelper;

/**
 * 浏览器
 * 
 */
public class WebBrowserActivity extends BaseActivity {
	@InjectView(R.id.web_browser_parent)
	protected LinearLayout parent;
	@InjectView(R.id.webView)
	protected WebView mWebView;
	protected String url;
	protected String title;
	private boolean isPush;

	// 是否是，手气
	private boolean isLucky;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_browser);

		// The extras bundle is read without a null check, so every launcher must put at least the
		// url into the intent.
		Bundle bun = getIntent().getExtras();
		url = bun.getString("url");
		title = bun.getString("title");
		// A missing ARGS_STRING_IS_PUSH key reads as false, so an ordinary launch simply finishes
		// when back runs out of history.
		isPush = bun.getBoolean("ARGS_STRING_IS_PUSH");

		isLucky = bun.getBoolean("isLucky", false);

		TitleBarManager.getInstance().setTitle(parent, title);

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSaveFormData(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		// 支持插件
		webSettings.setPluginState(WebSettings.PluginState.ON);

		// 支持内容重新布局
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// Images load automatically only from KitKat upward; on older releases automatic loading
		// is switched off.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webSettings.setLoadsImagesAutomatically(true);
		} else {
			webSettings.setLoadsImagesAutomatically(false);
		}

		// Both clients are constructed with this activity, before loadUrl so the first page
		// already goes through them.
		mWebView.setWebViewClient(new BrowserWebViewClient(this));
		mWebView.setWebChromeClient(new BrowserChromeClient(this));

		mWebView.loadUrl(url);
	}

	@SuppressWarnings("deprecation")
	final void enterFullScreen() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@SuppressWarnings("deprecation")
	final void exitFullScreen() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// Clears the fullscreen bit through the window attributes, then also drops
		// FLAG_LAYOUT_NO_LIMITS, so the window lays out within the system bars again.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back first steps through the page history and leaves fullscreen, so a page that went
			// fullscreen returns to the normal window.
			if (mWebView.canGoBack()) {
				mWebView.goBack();
				exitFullScreen();
			} else if (!isPush) {
				finish();
			} else {
				if (userId > 0) {
					ActivityLauncher.start(mContext, MainActivity.class);
					ContentManager.getInstance().showPage(2);

				} else
					ActivityLauncher.start(mContext, LoginActivity.class);
			}
			// Returning true consumes every back press here, so the base handler never sees it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// With the isLucky extra set, every pause, not only the final exit, posts a UserLevelEvent
		// with value 1.
		if (isLucky) {
			EventBusHelper.getInstance().post(new UserLevelEvent(1));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after super.onDestroy and the field nulled, so the null check
		// prevents a second destroy.
		if (mWebView != null) {
			mWebView.destroy();
			mWebView = null;
		}
	}
}
