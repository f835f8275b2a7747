/*
 * Shows a web page in a WebView with a title, an optional share button and an optional login.
 * parseIntent reads the url, title, share flags and the "znq" login flag. initWebView then turns
 * on JavaScript, storage and zoom and loads either the plain url or one with the session's user
 * name and password appended; onRetry repeats the same choice. Links open inside the same WebView,
 * downloads go to an ACTION_VIEW intent, and sharing goes through WebSharedUtils, whose controller
 * also gets SSO results in onActivityResult. When the page was opened from a push, closing it
 * launches MainActivity.
 */
package com.miverix.lulu.ui.activity.single;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.koushikdutta.ion.Ion;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.BitmapUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.sso.UMSsoHandler;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.ConfigInfoBean;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.ui.activity.MainActivity;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.yl.share.util.WebSharedUtils;

/**
 * 图文显示界面
 */
public class WebViewActivity extends BRefreshActivity implements View.OnClickListener {
    /**
     * Extra keys; start() fills the title, url, share and share-info keys and always sets
     * need-share to true.
     */
    public static final String EXTRA_TITLE = "title", EXTRA_URL = "url", EXTRA_IS_PUSH = "ARGS_STRING_IS_PUSH",
            EXTRA_NEED_SHARE = "ARGS_BOOLEAN_NEED_SHARE", EXTRA_SHARED_INFO = "ARGS_SHARED_INFO",
            EXTRA_IS_SQUARE = "ARGS_TYPE_IS_SQUARE";

    private boolean isPush;// 是否是从推送跳转而来
    private WebView webView;
    /**
     * The default title holds only when the intent has no extras; otherwise it is overwritten,
     * even with null, and initWebView then falls back to "返回".
     */
    private String title = "文章页", url;

    // 分享
    private boolean needShare;
    private WebSharedUtils shareHelper;
    private ConfigInfoBean shareInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    private boolean needLogin;

    @Override
    protected void onRetry() {
        // Rebuilds the same url as initWebView: the query is joined with "?", so a url like
        // ".../page" becomes ".../page?username=<name>&pwd=<password>&aespwd=<encrypted
        // password>", and the url must carry no query of its own.
        if (needLogin) {
            String pwd = UserSession.getInstance().getPassword();
            String loginUrl = url + "?username=" + (UserSession.getInstance().getUserName()) + "&pwd=" + pwd + "&aespwd="
                    + BitmapUtils.encrypt(pwd, "AES_KEY_PLACEHOLDER");
            webView.loadUrl(loginUrl);
        } else {
            webView.loadUrl(url);

        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must run first, because initWebView uses url, title, needLogin and needShare.
        parseIntent();
        initWebView();
        // Set after the first load has already started; returning true after loadUrl keeps every
        // link inside this WebView instead of passing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private WebSettings webSettings;

    private void initWebView() {
        
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);

        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // Narrow columns wraps text to the screen, while the wide viewport lets pages use their
        // own declared width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        

        webView.requestFocus();
        webSettings.setDefaultTextEncodingName("UTF-8");

        // Same login-or-plain choice as onRetry.
        if (needLogin) {
            String pwd = UserSession.getInstance().getPassword();
            String loginUrl = url + "?username=" + (UserSession.getInstance().getUserName()) + "&pwd=" + pwd + "&aespwd="
                    + BitmapUtils.encrypt(pwd, "AES_KEY_PLACEHOLDER");
            webView.loadUrl(loginUrl);
        } else {
            webView.loadUrl(url);

        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // 设置标题
        if (TextUtils.isEmpty(title)) {
            setTitleText("返回");
        } else {
            setTitleText(title);
        }

        // The share button appears only when needShare is set, and initShare then reads shareInfo,
        // which must be non-null.
        if (needShare) {
            initShare();
        }
        webView.setDownloadListener(new WebDownloadListener());
        setEmptyText("未找到该页面~");
    }

    private class WebDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                String mimetype, long contentLength) {
            // Every download is handed off as an ACTION_VIEW intent for its url; user agent, mime
            // type and length are ignored.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void parseIntent() {
        Intent i = getIntent();
        // needShare, shareInfo and needLogin are set only when extras exist; otherwise they stay
        // false or null.
        if (i.getExtras() != null) {
            isPush = i.getExtras().getBoolean(EXTRA_IS_PUSH);
            url = i.getExtras().getString(EXTRA_URL);
            // 获取页面标题
            title = i.getExtras().getString(EXTRA_TITLE);
            // 是否需要分享
            needShare = getIntent().getBooleanExtra(EXTRA_NEED_SHARE, false);
            shareInfo = (ConfigInfoBean) getIntent().getExtras().getSerializable(EXTRA_SHARED_INFO);
            // The login flag is stored under the key "znq", which start() writes.
            needLogin = i.getExtras().getBoolean("znq", false);
        } else {
            // 获取页面标题
            if (i.hasExtra(EXTRA_TITLE)) {
                title = i.getStringExtra(EXTRA_TITLE);
            }
            // 获取页面地址
            if (i.hasExtra(EXTRA_URL)) {
                url = i.getStringExtra(EXTRA_URL);
            }
        }
    }

    private void initShare() {
        // 显示文字
        rightTvText.setText("分享");
        rightTvText.setVisibility(View.VISIBLE);
        rightTvText.setOnClickListener(this);

        // 创建分享的内容
        shareHelper = new WebSharedUtils(context,shareInfo.getMark(), shareInfo.getTitle(), shareInfo.getShare_url(), R.mipmap.ic_launcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        
        // Starts MainActivity after teardown when the page came from a push.
        if(isPush){
            ActivityLauncher.start(context, MainActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the share text has this listener, and it is attached only after shareHelper is
        // created.
        shareHelper.initShared();
        shareHelper.getController().openShare(this, new SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
            }
        });
    }

    /**
     * Always enables sharing, so shareInfo must be non-null; login decides whether credentials are
     * appended to the url.
     */
    public static void start(Context context, String url, ConfigInfoBean shareInfo, String title,boolean login) {
        Bundle b = new Bundle();
        b.putString(EXTRA_TITLE, title);
        b.putString(EXTRA_URL, url);
        b.putBoolean(EXTRA_NEED_SHARE, true);
        b.putSerializable(EXTRA_SHARED_INFO, shareInfo);
        b.putBoolean("znq", login);
        ActivityLauncher.start(context, WebViewActivity.class, b);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        if (shareHelper != null) {
            // Only when sharing was set up: the SSO result goes to the handler registered for this
            // requestCode.
            UMSsoHandler ssoHandler = shareHelper.getController().getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }
    /** 获取签名后的网页地址 */
    final void requestSignedUrl() {
        ApiRequest request = ForumApi.getInstance().getSignRequest();
        // Joins request.url and the query built from request.params with "?", then fetches that
        // url as a string through Ion.
        String url = request.url + "?" + AppUtils.getInstance().buildQuery(request.params);
        System.out.println("url:" + url);

        Ion.with(context).load(url).asString().setCallback((e, result) -> {
        });
    }
    
    
}
