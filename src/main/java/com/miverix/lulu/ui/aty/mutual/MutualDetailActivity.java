/*
 * Shows a web page whose URL and title come from intent extras, which createIntent fills in.
 * onCreate sets the title, then initWebView configures the WebView and loads the URL, sending
 * downloads to DownloadListener and navigation to DetailWebClient. The back key moves back through
 * the WebView history before it leaves the activity.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;

public class MutualDetailActivity extends BaseActivity {
	@InjectView(R.id.web)protected WebView showWeb;
	@InjectView(R.id.middle_title)protected LinearLayout middleTitle;
	
	private WebSettings settings;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_mutual_detail);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		
		TitleBarManager.getInstance().setTitle(middleTitle, getIntent().getStringExtra("title"));
		
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		showWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		showWeb.setDownloadListener(new DownloadListener(this));
		
		settings = showWeb.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		// The two file-URL access setters exist only from API 16 on, so the version check keeps
		// older devices from calling them; turning both off stops scripts in file URLs from
		// reading other files or origins.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setAllowUniversalAccessFromFileURLs(false);
		}
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		showWeb.loadUrl(getIntent().getStringExtra("url"));
		showWeb.setWebViewClient(new DetailWebClient(this));
	}

		@Override
		public boolean onKeyDown(int keyCode,KeyEvent event){
			// The back key is consumed only while there is page history; otherwise default
			// handling closes the activity.
			if (keyCode==KeyEvent.KEYCODE_BACK && showWeb.canGoBack()) {
				showWeb.goBack();
				return true;
			}
			return super.onKeyDown(keyCode, event);	
		}
		
        /**
         * A null url or title is stored as "", so the getStringExtra calls in onCreate always find
         * a value.
         */
        public static<T> Intent createIntent(Context context,String url,String title){
        	Intent intent = new Intent(context,MutualDetailActivity.class);
        	if (url != null) {
				intent.putExtra("url", url);
			}else {
				intent.putExtra("url", "");
			}
        	if (title != null) {
				intent.putExtra("title", title);
			}else {
				intent.putExtra("title", "");
			}
        	return intent;
        }
	    
	    
}
