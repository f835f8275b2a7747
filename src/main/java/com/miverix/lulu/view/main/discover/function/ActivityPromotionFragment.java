/*
 * Shows the current user's activity page in a WebView, with loading and error pages from the base
 * fragment. afterCreate configures the settings, sets a chrome client, loads the page from
 * Config.DRAGON_URL with the user id, then sets a download listener and a web client. Which
 * callback hides the loading page depends on isSix: onPageFinished above API 22, onProgressChanged
 * at 100 otherwise. A load error sets isfail, so the next finish skips hiding once and the error
 * page stays. Links the user taps open in a WebViewFragment instead of here.
 */
package com.miverix.lulu.view.main.discover.function;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.web.WebViewFragment;

/**
 * 活动促销
 */
public class ActivityPromotionFragment extends AbsThemeFragment {

    private WebSettings mSetting;
    /**
     * Set in onReceivedError; the next finish callback clears it instead of calling hidePage, so
     * the error page is not hidden by the finish that follows a failure.
     */
    private boolean isfail;
    private boolean isSix;//是否为6.0以上系统


    @InjectView(R.id.wv_page)
    protected WebView mWvPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("活动");
        // SDK_INT above 22 means API 23 or later; only one of the two finish paths below acts for
        // a given device.
        isSix=Build.VERSION.SDK_INT>22;
        mSetting = mWvPage.getSettings();
        mSetting.setJavaScriptEnabled(true);
        mSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSetting.setDomStorageEnabled(true);
        mSetting.setDatabaseEnabled(true);
        mSetting.setAppCacheEnabled(true);
        mSetting.setAllowFileAccess(false);
        mSetting.setSavePassword(true);
        mSetting.setSupportZoom(true);      //支持缩放
        mSetting.setBuiltInZoomControls(true);  //设置出现缩放工具
        mSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mSetting.setUseWideViewPort(true);
        mSetting.setDefaultTextEncodingName("UTF-8");
        mWvPage.requestFocus();
        mWvPage.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // On older systems progress 100 stands in for page finished; onPageFinished does
                // nothing there.
                if(!isSix ){
                    if(newProgress == 100){
                        if(!isfail){
                            hidePage();
                        }else {
                            isfail=false;
                        }
                    }
                }
            }
        });
        mWvPage.loadUrl(Config.DRAGON_URL + "/API/Html/findActivity/Activity.aspx?member_id="+ DragonApp.INSTANCE.getUserId_2());
        mWvPage.setDownloadListener(new MyWebViewDownLoadListener());
        mWvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // super.onPageFinished is reached only on API 23 and later, matching the progress
                // path that handles older systems.
                if (isSix){
                    if(!isfail) {
                        hidePage();
                    }else{
                        isfail = false;
                    }
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every navigation start, including the retry below, covers the page with the
                // loading view.
                showPageLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isfail = true;
                showErrorPage(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry rebuilds the same URL with the current user id rather than reusing
                        // failingUrl.
                        mWvPage.loadUrl(Config.DRAGON_URL + "/API/Html/findActivity/Activity.aspx?member_id=" + DragonApp.INSTANCE.getUserId_2());
                    }
                }, "糟糕！找不到页面了。。。");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("ActivityPromotionFragment-" + url);
                // external is true when the link's host differs from DRAGON_URL's host, e.g. a
                // link to another domain; the title comes from the page currently shown.
                Bundle bl = new BundleWidth().with("targetClass", WebViewFragment.class)
                        .with("title", mWvPage.getTitle())
                        .with("url", url)
                        .with("external", !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Config.DRAGON_URL).getHost()))
                        .get();
                JumpToActivity.jumpToTitle(ActivityPromotionFragment.this, WebViewFragment.class, bl);
                // Returning true keeps this WebView on the activity page, since the URL is opened
                // in the new screen instead.
                return true;
            }
        });
    }

    /**
     * Downloads are not fetched by the WebView; their URL is handed to the system.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            // ACTION_VIEW on the download URL lets the system choose an app that can open it.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

}
