/*
 * Shows one web page in a WebView and opens each link the page follows in a new TitleBarActivity
 * that hosts another WebViewFragment, so following links opens a stack of new screens rather than
 * moving through one view's history. The @Restore fields url, title, SOCIATY_LEVEL and external
 * configure afterCreate, which sets up the view, loads mUrl and installs the clients.
 * onPageStarted shows a loading state, and either onProgressChanged or onPageFinished hides it,
 * chosen by isSix. The isfail flag keeps an error page visible. Unless the page is external, the
 * fragment itself is exposed to page scripts as android_call.
 */
package com.miverix.lulu.view.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;

public class WebViewFragment extends AbsThemeFragment {

    @InjectView(R.id.wv_page)
    protected WebView mWvPage;
    private WebSettings mSetting;
    @Restore("url")
    protected String mUrl;
    /**
     * True on API 23 and above (SDK_INT greater than LOLLIPOP_MR1, which is 22). It makes
     * onPageFinished, instead of onProgressChanged, the point where loading is hidden.
     */
    private boolean isSix;
    /**
     * Set by onReceivedError so the next completion callback skips hidePage and leaves the error
     * page shown; that callback then resets it to false.
     */
    private boolean isfail;
    @Restore("title")
    protected String mTitle;
    @Restore("SOCIATY_LEVEL")
    protected boolean isSociatyLevel;
    /**
     * When true, the JavaScript bridge is not added, and every screen opened from this page is
     * also marked external.
     */
    @Restore("external")
    protected boolean isExternal;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // mUrl must be non-null here or equals throws. The title bar is hidden for the level page,
        // built as Config.LV_URL plus the current sociaty id, or when SOCIATY_LEVEL is set.
        if (mUrl.equals(Config.LV_URL+ DragonApp.INSTANCE.getSociatyId())) {
            mTitleBar.setVisible(false);
        }
        if(isSociatyLevel){
            mTitleBar.setVisible(false);
        }
        isSix = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
        // Falls back to a default Chinese heading when no title was passed.
        setTitle(TextUtils.isEmpty(mTitle) ? "详细内容" : mTitle);
        mSetting = mWvPage.getSettings();
        mSetting.setJavaScriptEnabled(true);
        mSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSetting.setDomStorageEnabled(true);
        mSetting.setDatabaseEnabled(true);
        mSetting.setAppCacheEnabled(true);
        mSetting.setAllowFileAccess(true);
        mSetting.setSavePassword(true);
        mSetting.setSupportZoom(true);
        mSetting.setBuiltInZoomControls(true);
        mSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 设置自适应
        mSetting.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        mSetting.setDefaultTextEncodingName("UTF-8"); // 设置默认为utf-8

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mSetting.setDomStorageEnabled(true);
        }
        mWvPage.loadUrl(mUrl);
        if (!isExternal) {
            // Page scripts reach onblack and jumpToFaq through the name android_call; external
            // pages get no bridge.
            mWvPage.addJavascriptInterface(this, "android_call");
        }
        mWvPage.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below API 23, a progress of 100 marks the end of loading. Example: a failed load
                // has set isfail, so at 100 the error page stays and isfail goes back to false for
                // the next load.
                if (!isSix && newProgress == 100) {
                    if (!isfail) {
                        hidePage();
                    } else {
                        isfail = false;
                    }

                }
            }

        });
        mWvPage.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showPageLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                System.out.println("WebViewFragment-" + url);
                Bundle bundle = new BundleWidth().with("targetClass", WebViewFragment.class)
                        .with("title", mTitle)
                        .with("url",url)
                        .with("external", isExternal || !isSameOrigin(url))
                        .get();
                JumpToActivity.jumpTo(getActivity(),
                        TitleBarActivity.class, bundle);

                return true;

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // From API 23 this callback hides the loading state; below that it does nothing.
                if (isSix) {
                    if (!isfail) {
                        hidePage();
                    } else {
                        isfail = false;
                    }
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                isfail = true;
                showErrorPage(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reloads the starting URL mUrl, not failingUrl.
                        mWvPage.loadUrl(mUrl);
                    }
                }, "糟糕！找不到页面了。。。");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        mWvPage.setDownloadListener(new MyWebViewDownLoadListener());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only if the view was injected; after destroy the WebView must not be used again.
        if (mWvPage != null) {
            mWvPage.clearSslPreferences();
            mWvPage.removeAllViews();
            mWvPage.destroy();
        }

    }

    private boolean isSameOrigin(String url) {
        Uri own = Uri.parse(mUrl);
        Uri other = Uri.parse(url);
        return own.getHost() != null && own.getHost().equals(other.getHost())
                && TextUtils.equals(own.getScheme(), other.getScheme());
    }

    @JavascriptInterface
    public void onblack(String tital, String to) {
        getActivity().finish();
    }

    @JavascriptInterface
    public void jumpToFaq(String url){
        Bundle bundle = new BundleWidth().with("targetClass", WebViewFragment.class)
                .with("title", "FAQ")
                .with("url", Config.FAQ_URL+"?type= 4")
                .get();
        JumpToActivity.jumpToTitle(this, WebViewFragment.class, bundle);
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are handed to whatever app handles ACTION_VIEW for the URL; startActivity
            // throws ActivityNotFoundException if none does.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
