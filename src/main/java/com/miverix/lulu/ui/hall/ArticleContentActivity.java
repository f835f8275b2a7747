/*
 * Shows one news article in a WebView, looked up by the id passed in the launching intent's
 * extras. onCreate sets up the WebView and starts an ActionTask. onActionChanges stores the
 * fetched response in a field, and onLoaded reads that field to load the article's URL and set the
 * title. A failed request shows a retry view that runs the same task again. A page load error
 * reported to the WebView client shows a toast and closes the screen.
 */
package com.miverix.lulu.ui.hall;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miverix.lulu.R;
import com.miverix.lulu.entities.NewsEntity;
import com.miverix.lulu.entities.httpresult.ResponseNewsEntity;
import com.miverix.lulu.ui.base.BaseEditActivity;

public class ArticleContentActivity extends BaseEditActivity {

    public static final String ID = "arc_id";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    private WebView mContent;
    private Html.ImageGetter imageGetter;
    private ResponseNewsEntity response;
    private String id;
    private NewsEntity data;
    private String html;
    private static final String NOW_LOADING = "加载中";


    public ArticleContentActivity() {
        super(R.layout.activity_news_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        setTitle("主题帖");
        setBack("");
        // Only the ID extra is read here. getExtras() returns null when the intent carries no
        // extras, so callers must always put ID in a Bundle.
        id = bundle.getString(ID);

        mContent = (WebView) findViewById(R.id.web_view);
        mContent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Installing a client keeps link navigation inside this WebView and routes load errors to
        // ArticleWebViewClient.
        mContent.setWebViewClient(new ArticleWebViewClient());
        mContent.setHorizontalScrollBarEnabled(false);

        // The " " argument only passes through onActionChanges, which returns it unchanged;
        // onLoaded does not use it.
        new ActionTask(ArticleContentActivity.this, NOW_LOADING).execute(" ");


    }


    @Override
    public String onActionChanges(String... args) {
        // The response is kept in a field rather than returned, because onLoaded takes only
        // strings and must read the result from here.
        response = hallHttp.getNewsById(id);
        return args[0];
    }

    @Override
    public void onLoaded(String... result) {
        if (IsNetValidate(response)) {
            data = response.getNewsEntity();

            // When the entity is missing or has an empty URL, nothing loads and the title stays
            // the one set in onCreate.
            if (data != null && !TextUtils.isEmpty(data.getNews_url())) {
                mContent.loadUrl(data.getNews_url());
                setTitle(data.getNews_title().trim());
            }

        } else {
            showErrorNetWork(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ActionTask(ArticleContentActivity.this, NOW_LOADING).execute(" ");
                }
            });
        }
    }

    /**
     * Only onReceivedError adds behaviour; every other override just defers to WebViewClient.
     */
    public class ArticleWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            ShowToast("页面地址有误");
            // Any error reported here ends the activity, so the user goes back to the screen that
            // opened it.
            finish();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // WebViewClient's default handling cancels the load, so pages with certificate errors
            // do not display.
            super.onReceivedSslError(view, handler, error);
        }
    }
}
